package misp;

import unnamed.ActionCodes;
import unnamed.AppState;

final class ClearLocalDataAction extends ActionCodes {
    private final LoginTask owner;

    public final void handleStart() {
        if (!AppState.paid) {
            MainCanvas.showDownloadProgress(LoginTask.getScreen(this.owner), 0);
        } else if (LoginTask.isRemember(this.owner)) {
            MainCanvas.restoreScreen(LoginTask.getScreen(this.owner));
        }

    }

    ClearLocalDataAction(LoginTask owner) {
        this.owner = owner;
    }
}
