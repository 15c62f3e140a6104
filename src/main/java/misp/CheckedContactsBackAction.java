/*
 * Back handler for the checked-contacts view: clears the flagged mark on every loaded contact so
 * no selection survives, then returns to the contact list.
 */
package misp;

import unnamed.ActionHandler;
import unnamed.AppState;
import unnamed.ContactInfo;

final class CheckedContactsBackAction implements ActionHandler {
    private final MainCanvas screen;

    CheckedContactsBackAction(MainCanvas screen) {
        this.screen = screen;
    }

    public final void run() {
        for (int i = 0; i < AppState.contacts.size(); i++) {
            ((ContactInfo) AppState.contacts.elementAt(i)).flagged = false;
        }
        screen.showContactList(false);
    }
}
