package misp;

import unnamed.ActionCodes;
import unnamed.AppDisplay;
import unnamed.AppState;

final class OpenMoviePageAction
    extends ActionCodes
{

    OpenMoviePageAction(MovieMenuItem item)
    {
    }

    public final void handleStart()
    {
        try
        {
            AppDisplay.openUrl(AppState.movieUrl);
            AppDisplay.exitApp();
        }
        catch(Exception _ex) { }
    }
}
