package misp;

import unnamed.ActionCodes;
import unnamed.AppDisplay;
import unnamed.AppState;

final class StartupTask
    extends ActionCodes
{

    StartupTask(MovieMenuItem moviemenuitem0)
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
