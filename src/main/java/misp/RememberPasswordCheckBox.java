/*
 * Login-screen checkbox that moves focus to login item 3 on up and item 4 on left, keeping the
 * default check behaviour.
 */
package misp;

import unnamed.CheckBox;

final class RememberPasswordCheckBox
    extends CheckBox
{

    RememberPasswordCheckBox(MainCanvas maincanvas, String label)
    {
        super(label);
        owner = maincanvas;
    }

    public final void scrollUp()
    {
        hide();
        MainCanvas.getLoginItems(owner)[3].show();
    }

    public final void scrollLeft()
    {
        hide();
        MainCanvas.getLoginItems(owner)[4].show();
    }

    private final MainCanvas owner;
}
