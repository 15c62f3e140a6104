package misp;

import unnamed.DialogCallback;
import unnamed.AppState;
import unnamed.NamedAction;
import unnamed.NetworkClient;
import unnamed.PairPacket;
import unnamed.ResponseHeader;
import unnamed.ValuePair;

final class SendMessageTask extends NamedAction
{
    public final void execute()
    {
        try
        {
            MainCanvas.sendSmsRegistration(SmsConfirmAction.getScreen(owner));
            NetworkClient.send(new PairPacket(--AppState.scrollOffset, AppState.retryCount));
            ResponseHeader responseheader = NetworkClient.receiveHeader();
            ValuePair valuepair = new ValuePair(NetworkClient.readBytes(responseheader.type - 12));
            if(valuepair.getValue() != 0)
                throw new Exception();
        }
        catch(Exception _ex)
        {
            SmsConfirmAction.getScreen(owner).showDialog("发送失败!", DialogCallback.errorIcon, "确定", null, new ShutdownAction(this));
        }
    }

    SendMessageTask(SmsConfirmAction smssendtask, String s)
    {
        super(s);
        owner = smssendtask;
    }

    private final SmsConfirmAction owner;
}
