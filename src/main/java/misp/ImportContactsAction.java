/*
 * Callback for the import question. Confirming imports the local contacts. Cancelling releases the
 * main menu, loads the contact module and shows the list, the same order the menu item uses when
 * no import is offered.
 */
package misp;

import unnamed.DialogCallback;

final class ImportContactsAction extends DialogCallback {
    private final ContactsMenuItem owner;

    public final void onOk() {
        ContactsMenuItem.getOwner(this.owner).importLocalContacts(true);
    }

    public final void onCancel() {
        ContactsMenuItem.getOwner(this.owner).releaseMainMenu();
        ContactsMenuItem.getOwner(this.owner).loadContactModule();
        ContactsMenuItem.getOwner(this.owner).showContactList(true);
    }

    ImportContactsAction(ContactsMenuItem owner) {
        this.owner = owner;
    }
}
