/*
 * Dialog callback that opens the configured movie URL and then exits. If opening throws, the exit
 * is skipped and the app keeps running.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.AppDisplay;
import unnamed.AppState;

final class OpenMoviePageAction
    extends DialogCallback
{

    OpenMoviePageAction(MovieMenuItem item)
    {
    }

    public final void onOk()
    {
        try
        {
            AppDisplay.openUrl(AppState.movieUrl);
            AppDisplay.exitApp();
        }
        catch(Exception _ex) { }
    }
}
