package misp;

import unnamed.ActionCodes;

final class ImportContactsAction extends ActionCodes {
    private final ContactsMenuItem owner;

    public final void handleStart() {
        ContactsMenuItem.access(this.owner).importLocalContacts(true);
    }

    public final void handleStop() {
        ContactsMenuItem.access(this.owner).releaseMainMenu();
        ContactsMenuItem.access(this.owner).loadContactModule();
        ContactsMenuItem.access(this.owner).showContactList(true);
    }

    ImportContactsAction(ContactsMenuItem owner) {
        this.owner = owner;
    }
}
