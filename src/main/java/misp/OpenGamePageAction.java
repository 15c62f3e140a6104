package misp;

import unnamed.DialogCallback;
import unnamed.AppDisplay;
import unnamed.AppState;

/**
 * Confirm callback that opens the game URL and then exits the application. If opening throws, the
 * exit is skipped.
 */
final class OpenGamePageAction extends DialogCallback {

    public final void onOk() {
        try {
            AppDisplay.openUrl(AppState.gameUrl);
            AppDisplay.exitApp();
        } catch (Exception e) {
        }

    }

    OpenGamePageAction(GameMenuItem menuItem) {
    }
}
