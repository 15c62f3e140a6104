package misp;

import unnamed.DialogCallback;
import unnamed.AppState;

// "用户注册成功!" 对话框: 带着刚注册的用户名/密码回到登录界面
final class RegisterSuccessAction extends DialogCallback {
    private final RegisterTask owner;

    RegisterSuccessAction(RegisterTask owner) {
        this.owner = owner;
    }

    public final void onOk() {
        AppState.userName = RegisterTask.getUserName(owner);
        AppState.password = RegisterTask.getPassword(owner);
        MainCanvas screen = RegisterSubmitButton.getOwner(RegisterTask.getOwner(owner));
        screen.releaseRegister();
        screen.showLogin(false);
    }
}
