/*
 * Registration input field that moves focus to item 2 on down and item 0 on up. It ignores
 * maxLength and always uses 25.
 */
package misp;

import unnamed.InputField;

final class RegisterPasswordField
    extends InputField
{

    RegisterPasswordField(MainCanvas maincanvas, String label, int maxLength)
    {
        super(label, 25);
        owner = maincanvas;
    }

    public final void scrollDown()
    {
        hide();
        MainCanvas.getRegisterItems(owner)[2].show();
    }

    public final void scrollUp()
    {
        hide();
        MainCanvas.getRegisterItems(owner)[0].show();
    }

    private final MainCanvas owner;
}
