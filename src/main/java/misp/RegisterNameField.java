/*
 * Top registration input field: down moves focus to item 1 and up does nothing. maxLength is
 * ignored in favour of 25.
 */
package misp;

import unnamed.InputField;

final class RegisterNameField
    extends InputField
{

    RegisterNameField(MainCanvas maincanvas, String label, int maxLength)
    {
        super(label, 25);
        owner = maincanvas;
    }

    public final void scrollDown()
    {
        hide();
        MainCanvas.getRegisterItems(owner)[1].show();
    }

    public final void scrollUp()
    {
    }

    private final MainCanvas owner;
}
