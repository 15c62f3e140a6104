/*
 * Confirm callback that opens the news URL and then exits the application. If opening throws, the
 * exit is skipped and nothing is reported.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.AppDisplay;
import unnamed.AppState;

final class OpenEntertainmentPageAction extends DialogCallback {

    public final void onOk() {
        try {
            AppDisplay.openUrl(AppState.newsUrl);
            AppDisplay.exitApp();
        } catch (Exception e) {
        }

    }

    OpenEntertainmentPageAction(EntertainmentMenuItem menuItem) {
    }
}
