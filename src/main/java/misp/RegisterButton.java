/*
 * Login-screen button that frees the login screen before showing registration. It moves focus to
 * login items 1, 2 and 5 on up, left and down.
 */
package misp;

import unnamed.Button;

final class RegisterButton
    extends Button
{

    RegisterButton(MainCanvas maincanvas, String label)
    {
        super(label);
        owner = maincanvas;
    }

    public final void activate()
    {
        owner.releaseLogin();
        owner.showRegister();
    }

    public final void scrollDown()
    {
        hide();
        MainCanvas.getLoginItems(owner)[5].show();
    }

    public final void scrollUp()
    {
        hide();
        MainCanvas.getLoginItems(owner)[1].show();
    }

    public final void scrollLeft()
    {
        hide();
        MainCanvas.getLoginItems(owner)[2].show();
    }

    private final MainCanvas owner;
}
