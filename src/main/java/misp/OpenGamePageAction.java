package misp;

import unnamed.ActionCodes;
import unnamed.AppDisplay;
import unnamed.AppState;

final class OpenGamePageAction extends ActionCodes {

    public final void handleStart() {
        try {
            AppDisplay.openUrl(AppState.gameUrl);
            AppDisplay.exitApp();
        } catch (Exception e) {
        }

    }

    OpenGamePageAction(GameMenuItem menuItem) {
    }
}
