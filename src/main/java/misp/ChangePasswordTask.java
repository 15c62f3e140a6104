package misp;

import unnamed.DialogCallback;
import unnamed.AppState;
import unnamed.StatusReply;
import unnamed.ChangePasswordRequest;
import unnamed.NamedAction;
import unnamed.NetworkClient;
import unnamed.ResponseHeader;
import unnamed.Storage;

// 发送修改密码请求(cmd 5), 应答: int status (0 成功, 1 旧密码错误, 其他失败)
final class ChangePasswordTask extends NamedAction {
    private final ChangePasswordSubmitButton owner;
    private final String oldPassword;
    private final String newPassword;

    ChangePasswordTask(ChangePasswordSubmitButton owner, String message, String oldPassword, String newPassword) {
        super(message);
        this.owner = owner;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public final void execute() {
        MainCanvas screen = ChangePasswordSubmitButton.getOwner(owner);
        try {
            NetworkClient.send(new ChangePasswordRequest(AppState.userName, oldPassword, newPassword));
            ResponseHeader header = NetworkClient.receiveHeader();
            int status = new StatusReply(NetworkClient.readBytes(header.length - 12)).getStatus();
            if (status == 0) {
                // 记住新密码
                AppState.password = newPassword;
                try {
                    Storage.saveSettings(AppState.userName, AppState.password);
                } catch (Exception e) {
                }
                MainCanvas.getOldPwdField(screen).setText(null);
                MainCanvas.getNewPwdField(screen).setText(null);
                MainCanvas.getRepeatPwdField(screen).setText(null);
                screen.showDialog("修改密码成功!", DialogCallback.infoIcon, "确定", null, new DialogCallback());
            } else if (status == 1) {
                screen.showDialog("旧密码错误!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
            } else {
                screen.showDialog("修改密码失败!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
            }
        } catch (Exception e) {
            NetworkClient.disconnect();
            screen.showDialog("修改密码失败!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
        }
    }
}
