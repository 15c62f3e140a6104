package misp;

import unnamed.ActionCodes;
import unnamed.RegisterRequest;
import unnamed.RegisterReply;
import unnamed.InputField;
import unnamed.NetworkClient;
import unnamed.ResponseHeader;
import unnamed.Task;

final class RegisterTask
    extends Task
{

    RegisterTask(RegisterForm registerform, String s, String s1)
    {
        owner = registerform;
        userName = s;
        password = s1;
    }

    public final void execute()
    {
        try
        {
            RegisterForm.getOwner(owner).setProgressMax(2);
            NetworkClient.connectAny();
            if(enabled)
            {
                RegisterForm.getOwner(owner).showDialog("\u5DF2\u4E2D\u65AD\u64CD\u4F5C", ActionCodes.tertiaryCode, "\u786E\u5B9A", null, new ActionCodes());
                NetworkClient.disconnect();
            } else
            {
                RegisterForm.getOwner(owner).stepProgress();
                RegisterForm.getOwner(owner).setProgressTitle("\u6B63\u5728\u63D0\u4EA4\u6CE8\u518C");
                RegisterForm.getOwner(owner).hideCancelButton();
                NetworkClient.send(new RegisterRequest(((InputField)MainCanvas.getRegisterItems(RegisterForm.getOwner(owner))[0]).getText(), ((InputField)MainCanvas.getRegisterItems(RegisterForm.getOwner(owner))[1]).getText(), ((InputField)MainCanvas.getRegisterItems(RegisterForm.getOwner(owner))[3]).getText() != null ? ((InputField)MainCanvas.getRegisterItems(RegisterForm.getOwner(owner))[3]).getText() : ""));
                ResponseHeader responseheader = NetworkClient.receiveHeader();
                RegisterReply registerReply = new RegisterReply(NetworkClient.readBytes(responseheader.length - 12));
                RegisterForm.getOwner(owner).stepProgress();
                if(registerReply.getStatus() == 0)
                    RegisterForm.getOwner(owner).showDialog("\u7528\u6237\u6CE8\u518C\u6210\u529F!", ActionCodes.tertiaryCode, "\u786E\u5B9A", null, new SaveLoginCommand(this));
                else
                if(registerReply.getStatus() == 2)
                    RegisterForm.getOwner(owner).showDialog("\u6CE8\u518C\u7528\u6237\u540D\u5DF2\u5B58\u5728!", ActionCodes.primaryCode, "\u786E\u5B9A", null, new ActionCodes());
                else
                    RegisterForm.getOwner(owner).showDialog("\u6CE8\u518C\u5931\u8D25!", ActionCodes.secondaryCode, "\u786E\u5B9A", null, new ActionCodes());
            }
        }
        catch(Exception exception)
        {
            if("0".equals(exception.getMessage()))
                RegisterForm.getOwner(owner).showDialog("\u8BF7\u68C0\u67E5\u7F51\u7EDC\u662F\u5426\u6709\u6548\u548C\u7F51\u7EDC\u8BBE\u7F6E\u662F\u5426\u4E3Acmnet,\u6216\u8005\u62E8\u6253\u5BA2\u670D\u7535\u8BDD400-00000-00!", ActionCodes.secondaryCode, "\u786E\u5B9A", null, new ActionCodes());
            else
                RegisterForm.getOwner(owner).showDialog("\u6CE8\u518C\u5931\u8D25!", ActionCodes.secondaryCode, "\u786E\u5B9A", null, new ActionCodes());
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

    static RegisterForm getOwner(RegisterTask registertask)
    {
        return registertask.owner;
    }

    private final RegisterForm owner;
    private final String password;
    private final String userName;
}
