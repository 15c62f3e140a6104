package misp;

import unnamed.ActionCodes;

final class ImportContactsAction extends ActionCodes {
    private final ContactsMenuItem owner;

    public final void handleStart() {
        ContactsMenuItem.access(this.owner).importLocalContacts(true);
    }

    public final void handleStop() {
        ContactsMenuItem.access(this.owner).notifyWaiter();
        ContactsMenuItem.access(this.owner).drawMenuItems();
        ContactsMenuItem.access(this.owner).showContactList(true);
    }

    ImportContactsAction(ContactsMenuItem owner) {
        this.owner = owner;
    }
}
