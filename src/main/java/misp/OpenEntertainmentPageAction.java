package misp;

import unnamed.ActionCodes;
import unnamed.AppDisplay;
import unnamed.AppState;

final class OpenEntertainmentPageAction extends ActionCodes {

    public final void handleStart() {
        try {
            AppDisplay.openUrl(AppState.newsUrl);
            AppDisplay.exitApp();
        } catch (Exception e) {
        }

    }

    OpenEntertainmentPageAction(EntertainmentMenuItem menuItem) {
    }
}
