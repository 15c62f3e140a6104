/*
 * Registration input field that moves focus to item 3 on down and item 1 on up. It ignores
 * maxLength and always uses 25.
 */
package misp;

import unnamed.InputField;

final class RegisterRepeatField
    extends InputField
{

    RegisterRepeatField(MainCanvas maincanvas, String label, int maxLength)
    {
        super(label, 25);
        owner = maincanvas;
    }

    public final void scrollDown()
    {
        hide();
        MainCanvas.getRegisterItems(owner)[3].show();
    }

    public final void scrollUp()
    {
        hide();
        MainCanvas.getRegisterItems(owner)[1].show();
    }

    private final MainCanvas owner;
}
