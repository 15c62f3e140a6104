/*
 * Dialog callback that exits the application when OK is pressed; the constructor argument is
 * ignored.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.AppDisplay;

final class ExitAction extends DialogCallback
{

    ExitAction(ExitCommand exitcommand)
    {
    }

    public final void onOk()
    {
        AppDisplay.exitApp();
    }
}
