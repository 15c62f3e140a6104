/*
 * Menu entry that activates the contact list's current item. It is enabled while the global
 * contact store holds contacts, whatever the list's selection.
 */
package misp;

import unnamed.AppState;
import unnamed.ListMenu;

final class ViewContactCommand extends ListMenu
{

    ViewContactCommand(MainCanvas maincanvas, String label)
    {
        super(label);
        owner = maincanvas;
    }

    public final void activate()
    {
        MainCanvas.getContactList(owner).activate();
    }

    public final boolean isSelectable()
    {
        return AppState.contacts.size() != 0;
    }

    private final MainCanvas owner;
}
