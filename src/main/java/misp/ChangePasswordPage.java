package misp;

import unnamed.ActionCodes;
import unnamed.AppState;
import unnamed.Button;
import unnamed.HeaderReader;
import unnamed.LoginPacket2;
import unnamed.NamedAction;
import unnamed.NetworkClient;
import unnamed.ResponseHeader;
import unnamed.Storage;

// 修改密码界面"提交"按钮
final class ChangePasswordPage extends Button {
    private final MainCanvas owner;

    ChangePasswordPage(MainCanvas owner, String caption) {
        super(caption);
        this.owner = owner;
    }

    public final void activate() {
        String oldPassword = MainCanvas.getOldPwdField(owner).getText();
        String newPassword = MainCanvas.getNewPwdField(owner).getText();
        String repeat = MainCanvas.getRepeatPwdField(owner).getText();
        if (oldPassword == null || newPassword == null || repeat == null) {
            owner.showDialog("请输入完整信息!", ActionCodes.secondaryCode, "确定", null, new ActionCodes());
        } else if (!newPassword.equals(repeat)) {
            owner.showDialog("两次密码不一致!", ActionCodes.secondaryCode, "确定", null, new ActionCodes());
        } else if (newPassword.length() < 6) {
            owner.showDialog("密码不能小于6位!", ActionCodes.secondaryCode, "确定", null, new ActionCodes());
        } else {
            owner.runTask(new SubmitAction(this, "正在修改密码...", oldPassword, newPassword));
        }
    }

    public final void scrollUp() {
        hide();
        MainCanvas.getRepeatPwdField(owner).show();
    }

    public final void onExit() {
        hide();
        MainCanvas.getResetButton(owner).show();
    }

    static MainCanvas getOwner(ChangePasswordPage page) {
        return page.owner;
    }

    // 发送修改密码请求(cmd 5), 应答: int status (0 成功, 1 旧密码错误, 其他失败)
    private static final class SubmitAction extends NamedAction {
        private final ChangePasswordPage owner;
        private final String oldPassword;
        private final String newPassword;

        SubmitAction(ChangePasswordPage owner, String message, String oldPassword, String newPassword) {
            super(message);
            this.owner = owner;
            this.oldPassword = oldPassword;
            this.newPassword = newPassword;
        }

        public final void execute() {
            MainCanvas screen = ChangePasswordPage.getOwner(owner);
            try {
                // sessionKey 是用户名
                NetworkClient.send(new LoginPacket2(AppState.sessionKey, oldPassword, newPassword));
                ResponseHeader header = NetworkClient.receiveHeader();
                int status = new HeaderReader(NetworkClient.readBytes(header.type - 12)).getValue();
                if (status == 0) {
                    // userName 是密码
                    AppState.userName = newPassword;
                    try {
                        Storage.saveSettings(AppState.sessionKey, AppState.userName);
                    } catch (Exception e) {
                    }
                    MainCanvas.getOldPwdField(screen).setText(null);
                    MainCanvas.getNewPwdField(screen).setText(null);
                    MainCanvas.getRepeatPwdField(screen).setText(null);
                    screen.showDialog("修改密码成功!", ActionCodes.tertiaryCode, "确定", null, new ActionCodes());
                } else if (status == 1) {
                    screen.showDialog("旧密码错误!", ActionCodes.secondaryCode, "确定", null, new ActionCodes());
                } else {
                    screen.showDialog("修改密码失败!", ActionCodes.secondaryCode, "确定", null, new ActionCodes());
                }
            } catch (Exception e) {
                NetworkClient.disconnect();
                screen.showDialog("修改密码失败!", ActionCodes.secondaryCode, "确定", null, new ActionCodes());
            }
        }
    }
}
