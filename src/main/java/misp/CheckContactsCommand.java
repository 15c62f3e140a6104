/*
 * Menu entry that opens the checked-contacts screen, enabled only while the global contact store
 * holds at least one contact.
 */
package misp;

import unnamed.AppState;
import unnamed.ListMenu;

final class CheckContactsCommand extends ListMenu
{
    public final void activate()
    {
        owner.showCheckedContacts(true);
    }

    public final boolean isSelectable()
    {
        return AppState.contacts.size() != 0;
    }

    CheckContactsCommand(MainCanvas maincanvas, String label)
    {
        super(label);
        owner = maincanvas;
    }

    private final MainCanvas owner;
}
