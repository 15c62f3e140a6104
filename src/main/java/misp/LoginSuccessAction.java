/*
 * Callback after a login. An unpaid user goes to the canvas's SMS confirmation step with argument
 * 0. A paid user whose login came from the login screen gets restoreScreen called on the canvas.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.AppState;

final class LoginSuccessAction extends DialogCallback {
    private final LoginTask owner;

    public final void onOk() {
        if (!AppState.paid) {
            MainCanvas.confirmSmsSending(LoginTask.getScreen(this.owner), 0);
        } else if (LoginTask.isFromLogin(this.owner)) {
            MainCanvas.restoreScreen(LoginTask.getScreen(this.owner));
        }

    }

    LoginSuccessAction(LoginTask owner) {
        this.owner = owner;
    }
}
