/*
 * Handler that asks MainCanvas to restore its earlier screen when run.
 */
package misp;

import unnamed.ActionHandler;

final class LoginBackAction
    implements ActionHandler
{

    LoginBackAction(MainCanvas maincanvas)
    {
        owner = maincanvas;
    }

    public final void run()
    {
        MainCanvas.restoreScreen(owner);
    }

    private final MainCanvas owner;
}
