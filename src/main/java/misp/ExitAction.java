package misp;

import unnamed.ActionCodes;
import unnamed.AppDisplay;

final class ExitAction extends ActionCodes
{

    ExitAction(ExitCommand exitcommand)
    {
    }

    public final void handleStart()
    {
        AppDisplay.exitApp();
    }
}
