/*
 * Action that dials the contact selected in the contact list, using its first mobile number in a
 * tel: URL.
 */
package misp;

import unnamed.Action;
import unnamed.AppDisplay;
import unnamed.AppState;
import unnamed.ContactInfo;

final class CallContactCommand extends Action
{
    public final void perform()
    {
        // The selection is stored on MainCanvas before dialing. It is taken from the current
        // contact vector at the list's selected index.
        MainCanvas.setSelectedContact(owner, (ContactInfo)MainCanvas.getCurrentContacts(owner).elementAt(MainCanvas.getContactList(owner).getSelectedIndex()));
        try
        {
            // A contact without mobile1 is skipped silently, and any exception from opening the
            // URL is swallowed.
            if(MainCanvas.getSelectedContact(owner).mobile1 != null)
                AppDisplay.openUrl((new StringBuffer()).append("tel:").append(MainCanvas.getSelectedContact(owner).mobile1).toString());
        }
        catch(Exception _ex) { }
    }

    public final boolean isReady()
    {
        // Readiness depends only on the global contact store being non-empty.
        return AppState.contacts.size() != 0;
    }

    CallContactCommand(MainCanvas maincanvas, String label)
    {
        super(label);
        owner = maincanvas;
    }

    private final MainCanvas owner;
}
