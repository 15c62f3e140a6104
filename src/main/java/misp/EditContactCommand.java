/*
 * Menu entry that activates the contact list's current item, enabled only while the list has a
 * non-null selected value.
 */
package misp;

import unnamed.ListMenu;

final class EditContactCommand extends ListMenu
{
    public final void activate()
    {
        MainCanvas.getContactList(owner).activate();
    }

    public final boolean isSelectable()
    {
        return MainCanvas.getContactList(owner).getValue() != null;
    }

    EditContactCommand(MainCanvas maincanvas, String label)
    {
        super(label);
        owner = maincanvas;
    }

    private final MainCanvas owner;
}
