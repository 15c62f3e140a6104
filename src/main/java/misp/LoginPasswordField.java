/*
 * Login input field that moves focus to item 2 on down and item 0 on up. The maxLength parameter
 * is not passed on; the field is built with 25.
 */
package misp;

import unnamed.InputField;

final class LoginPasswordField
    extends InputField
{

    LoginPasswordField(MainCanvas maincanvas, String label, int maxLength)
    {
        super(label, 25);
        owner = maincanvas;
    }

    public final void scrollDown()
    {
        hide();
        MainCanvas.getLoginItems(owner)[2].show();
    }

    public final void scrollUp()
    {
        hide();
        MainCanvas.getLoginItems(owner)[0].show();
    }

    private final MainCanvas owner;
}
