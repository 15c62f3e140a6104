/*
 * Background task that registers over the network. It connects, sends the name, the password and
 * the optional item-3 text, reads the reply and shows a dialog for the status. Progress runs over
 * two steps, one after connecting and one after the reply. Cancellation is checked once, right
 * after connecting, and the cancel button is hidden before sending. Any exception ends in an error
 * dialog.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.RegisterRequest;
import unnamed.RegisterReply;
import unnamed.InputField;
import unnamed.NetworkClient;
import unnamed.ResponseHeader;
import unnamed.Task;

final class RegisterTask
    extends Task
{

    RegisterTask(RegisterSubmitButton owner, String userName, String password)
    {
        this.owner = owner;
        this.userName = userName;
        this.password = password;
    }

    public final void execute()
    {
        try
        {
            // A maximum of 2 matches the two stepProgress calls below.
            RegisterSubmitButton.getOwner(owner).setProgressMax(2);
            NetworkClient.connectAny();
            // A cancel seen here shows an interrupted-operation dialog and disconnects without
            // sending anything.
            if(cancelled)
            {
                RegisterSubmitButton.getOwner(owner).showDialog("\u5DF2\u4E2D\u65AD\u64CD\u4F5C", DialogCallback.infoIcon, "\u786E\u5B9A", null, new DialogCallback());
                NetworkClient.disconnect();
            } else
            {
                RegisterSubmitButton.getOwner(owner).stepProgress();
                RegisterSubmitButton.getOwner(owner).setProgressTitle("\u6B63\u5728\u63D0\u4EA4\u6CE8\u518C");
                // Once cancel is hidden, the request and reply run to the end.
                RegisterSubmitButton.getOwner(owner).hideCancelButton();
                // The request reads the fields again at send time instead of using the stored
                // userName and password. A null item 3 is sent as "".
                NetworkClient.send(new RegisterRequest(((InputField)MainCanvas.getRegisterItems(RegisterSubmitButton.getOwner(owner))[0]).getText(), ((InputField)MainCanvas.getRegisterItems(RegisterSubmitButton.getOwner(owner))[1]).getText(), ((InputField)MainCanvas.getRegisterItems(RegisterSubmitButton.getOwner(owner))[3]).getText() != null ? ((InputField)MainCanvas.getRegisterItems(RegisterSubmitButton.getOwner(owner))[3]).getText() : ""));
                ResponseHeader header = NetworkClient.receiveHeader();
                // The body length is the header length minus 12, so a header length of 20 yields
                // an 8-byte body.
                RegisterReply registerReply = new RegisterReply(NetworkClient.readBytes(header.length - 12));
                RegisterSubmitButton.getOwner(owner).stepProgress();
                // Status 0 leads to RegisterSuccessAction, status 2 to a warning dialog, and any
                // other status to an error dialog.
                if(registerReply.getStatus() == 0)
                    RegisterSubmitButton.getOwner(owner).showDialog("\u7528\u6237\u6CE8\u518C\u6210\u529F!", DialogCallback.infoIcon, "\u786E\u5B9A", null, new RegisterSuccessAction(this));
                else
                if(registerReply.getStatus() == 2)
                    RegisterSubmitButton.getOwner(owner).showDialog("\u6CE8\u518C\u7528\u6237\u540D\u5DF2\u5B58\u5728!", DialogCallback.warningIcon, "\u786E\u5B9A", null, new DialogCallback());
                else
                    RegisterSubmitButton.getOwner(owner).showDialog("\u6CE8\u518C\u5931\u8D25!", DialogCallback.errorIcon, "\u786E\u5B9A", null, new DialogCallback());
            }
        }
        catch(Exception exception)
        {
            // Only an exception whose message is exactly "0" gets the dedicated error dialog.
            // Every other exception, including one with a null message, gets the generic failure
            // dialog.
            if("0".equals(exception.getMessage()))
                RegisterSubmitButton.getOwner(owner).showDialog("\u8BF7\u68C0\u67E5\u7F51\u7EDC\u662F\u5426\u6709\u6548\u548C\u7F51\u7EDC\u8BBE\u7F6E\u662F\u5426\u4E3Acmnet,\u6216\u8005\u62E8\u6253\u5BA2\u670D\u7535\u8BDD400-00000-00!", DialogCallback.errorIcon, "\u786E\u5B9A", null, new DialogCallback());
            else
                RegisterSubmitButton.getOwner(owner).showDialog("\u6CE8\u518C\u5931\u8D25!", DialogCallback.errorIcon, "\u786E\u5B9A", null, new DialogCallback());
        }
    }

    static String getUserName(RegisterTask registertask)
    {
        return registertask.userName;
    }

    static String getPassword(RegisterTask registertask)
    {
        return registertask.password;
    }

    static RegisterSubmitButton getOwner(RegisterTask registertask)
    {
        return registertask.owner;
    }

    private final RegisterSubmitButton owner;
    private final String password;
    private final String userName;
}
