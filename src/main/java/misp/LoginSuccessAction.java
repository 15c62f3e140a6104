package misp;

import unnamed.ActionCodes;
import unnamed.AppState;

final class LoginSuccessAction extends ActionCodes {
    private final LoginTask owner;

    public final void handleStart() {
        if (!AppState.updating) {
            MainCanvas.confirmSmsSending(LoginTask.getScreen(this.owner), 0);
        } else if (LoginTask.isRemember(this.owner)) {
            MainCanvas.restoreScreen(LoginTask.getScreen(this.owner));
        }

    }

    LoginSuccessAction(LoginTask owner) {
        this.owner = owner;
    }
}
