/*
 * Task that sends the SMS registration and then reports it to the server. Any failure shows an
 * error dialog whose callback is ShutdownAction.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.AppState;
import unnamed.NamedAction;
import unnamed.NetworkClient;
import unnamed.SmsAckRequest;
import unnamed.ResponseHeader;
import unnamed.SmsAckReply;

final class SendMessageTask extends NamedAction
{
    public final void execute()
    {
        try
        {
            MainCanvas.sendSmsRegistration(SmsConfirmAction.getScreen(owner));
            // The counter is decremented before the request is built and stays decremented on
            // failure; with 3 remaining, the request carries 2.
            NetworkClient.send(new SmsAckRequest(--AppState.smsRemaining, AppState.orderId));
            ResponseHeader header = NetworkClient.receiveHeader();
            SmsAckReply ackReply = new SmsAckReply(NetworkClient.readBytes(header.length - 12));
            // A non-zero status is turned into an exception so that it reaches the same failure
            // dialog.
            if(ackReply.getStatus() != 0)
                throw new Exception();
        }
        catch(Exception _ex)
        {
            SmsConfirmAction.getScreen(owner).showDialog("发送失败!", DialogCallback.errorIcon, "确定", null, new ShutdownAction(this));
        }
    }

    SendMessageTask(SmsConfirmAction owner, String message)
    {
        super(message);
        this.owner = owner;
    }

    private final SmsConfirmAction owner;
}
