/*
 * Handler that frees the registration screen and then shows the login screen, passing false.
 */
package misp;

import unnamed.ActionHandler;

final class RegisterBackAction
    implements ActionHandler
{

    RegisterBackAction(MainCanvas maincanvas)
    {
        owner = maincanvas;
    }

    public final void run()
    {
        owner.releaseRegister();
        owner.showLogin(false);
    }

    private final MainCanvas owner;
}
