package misp;

import unnamed.DialogCallback;
import unnamed.AppDisplay;
import unnamed.AppState;

final class StartupTask
    extends DialogCallback
{

    StartupTask(MovieMenuItem moviemenuitem0)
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
