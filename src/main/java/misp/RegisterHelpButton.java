/*
 * Registration button that only handles focus, moving to item 3 on up and item 4 on left; it
 * defines no activate.
 */
package misp;

import unnamed.Button;

final class RegisterHelpButton extends Button
{
    public final void scrollUp()
    {
        hide();
        MainCanvas.getRegisterItems(owner)[3].show();
    }

    public final void scrollLeft()
    {
        hide();
        MainCanvas.getRegisterItems(owner)[4].show();
    }

    RegisterHelpButton(MainCanvas maincanvas, String label)
    {
        super(label);
        owner = maincanvas;
    }

    private final MainCanvas owner;
}
