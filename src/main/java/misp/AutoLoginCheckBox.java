/*
 * Login-screen checkbox that moves focus up to login item 2 and right to item 5. Checking it also
 * checks the box at item 5.
 */
package misp;

import unnamed.CheckBox;

final class AutoLoginCheckBox
    extends CheckBox
{

    AutoLoginCheckBox(MainCanvas maincanvas, String label)
    {
        super(label);
        owner = maincanvas;
    }

    public final void scrollUp()
    {
        hide();
        MainCanvas.getLoginItems(owner)[2].show();
    }

    public final void scrollRight()
    {
        hide();
        MainCanvas.getLoginItems(owner)[5].show();
    }

    public final void activate()
    {
        // Only a change to checked is passed on; unchecking leaves item 5 as it is.
        super.activate();
        if(isChecked())
            ((CheckBox)MainCanvas.getLoginItems(owner)[5]).setChecked(true);
    }

    private final MainCanvas owner;
}
