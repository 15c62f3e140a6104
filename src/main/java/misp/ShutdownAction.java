package misp;

import unnamed.ActionCodes;
import unnamed.AppDisplay;

final class ShutdownAction extends ActionCodes {

    ShutdownAction(SendMessageTask task) {
    }

    public final void handleStart() {
        AppDisplay.exitApp();
    }
}
