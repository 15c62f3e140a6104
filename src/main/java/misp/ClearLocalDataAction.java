package misp;

import unnamed.DialogCallback;
import unnamed.AppState;

final class ClearLocalDataAction extends DialogCallback {
    private final LoginTask owner;

    public final void onOk() {
        if (!AppState.updating) {
            MainCanvas.showDownloadProgress(LoginTask.getScreen(this.owner), 0);
        } else if (LoginTask.isRemember(this.owner)) {
            MainCanvas.restoreScreen(LoginTask.getScreen(this.owner));
        }

    }

    ClearLocalDataAction(LoginTask owner) {
        this.owner = owner;
    }
}
