/*
 * Menu entry that uploads contacts only after the canvas confirms a login, enabled only while the
 * global contact store is non-empty.
 */
package misp;

import unnamed.AppState;
import unnamed.ListMenu;

final class UploadAllCommand extends ListMenu
{
    public final void activate()
    {
        if(owner.checkLoggedIn())
            owner.uploadContacts(true);
    }

    public final boolean isSelectable()
    {
        return AppState.contacts.size() != 0;
    }

    UploadAllCommand(MainCanvas maincanvas, String label)
    {
        super(label);
        owner = maincanvas;
    }

    private final MainCanvas owner;
}
