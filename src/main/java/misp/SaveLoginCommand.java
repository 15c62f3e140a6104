package misp;

import unnamed.ActionCodes;
import unnamed.AppState;

// "用户注册成功!" 对话框: 带着刚注册的用户名/密码回到登录界面
final class SaveLoginCommand extends ActionCodes {
    private final RegisterTask owner;

    SaveLoginCommand(RegisterTask owner) {
        this.owner = owner;
    }

    public final void handleStart() {
        AppState.userName = RegisterTask.getUserName(owner);
        AppState.password = RegisterTask.getPassword(owner);
        MainCanvas screen = RegisterForm.getOwner(RegisterTask.getOwner(owner));
        screen.drawSelectCancelBar();
        screen.showLogin(false);
    }
}
