/*
 * Confirm callback that picks a page by the index given at construction. Index 1 opens the news
 * URL, 2 the movie URL and 3 the game URL, each followed by exiting the application. Any other
 * index does nothing, and a failure while opening skips the exit.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.AppDisplay;
import unnamed.AppState;

final class OpenPageByIndexAction extends DialogCallback {
    private final int index;

    public final void onOk() {
        if (this.index == 1) {
            try {
                AppDisplay.openUrl(AppState.newsUrl);
                AppDisplay.exitApp();
            } catch (Exception e) {
            }

        } else if (this.index == 2) {
            try {
                AppDisplay.openUrl(AppState.movieUrl);
                AppDisplay.exitApp();
            } catch (Exception e) {
            }

        } else {
            if (this.index == 3) {
                try {
                    AppDisplay.openUrl(AppState.gameUrl);
                    AppDisplay.exitApp();
                } catch (Exception e) {
                }
            }

        }
    }

    OpenPageByIndexAction(MainCanvas canvas, int index) {
        this.index = index;
    }
}
