/*
 * Always-enabled menu entry that asks MainCanvas to open the new-contact screen when chosen.
 */
package misp;

import unnamed.ListMenu;

final class AddContactCommand extends ListMenu
{

    AddContactCommand(MainCanvas maincanvas, String label)
    {
        super(label);
        owner = maincanvas;
    }

    public final void activate()
    {
        owner.showNewContact();
    }

    public final boolean isSelectable()
    {
        return true;
    }

    private final MainCanvas owner;
}
