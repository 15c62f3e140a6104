package misp;

import unnamed.DialogCallback;
import unnamed.AppState;

// "还没有登录,确认现在登录吗?" 对话框: 确定 -> 登录(已保存自动登录时直接登录, 否则打开登录界面)
final class LoginPromptAction extends DialogCallback {
    private final MainCanvas owner;

    LoginPromptAction(MainCanvas owner) {
        this.owner = owner;
    }

    public final void onOk() {
        if (AppState.autoLogin && AppState.rememberPassword) {
            owner.tryLogin(false, false, false);
        } else {
            // screenId 不变, 登录界面返回(LoginBackAction)或登录成功后回到原界面
            owner.showLogin(true);
            if (MainCanvas.getScreenId(owner) == 8) {
                owner.releaseMainMenu();
            }
        }
    }
}
