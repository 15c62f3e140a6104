/*
 * Registration input field that moves focus to item 4 on down and item 2 on up. It ignores
 * maxLength and always uses 25.
 */
package misp;

import unnamed.InputField;

final class RegisterEmailField
    extends InputField
{

    RegisterEmailField(MainCanvas maincanvas, String label, int maxLength)
    {
        super(label, 25);
        owner = maincanvas;
    }

    public final void scrollDown()
    {
        hide();
        MainCanvas.getRegisterItems(owner)[4].show();
    }

    public final void scrollUp()
    {
        hide();
        MainCanvas.getRegisterItems(owner)[2].show();
    }

    private final MainCanvas owner;
}
