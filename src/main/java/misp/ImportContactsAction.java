package misp;

import unnamed.DialogCallback;

final class ImportContactsAction extends DialogCallback {
    private final ContactsMenuItem owner;

    public final void onOk() {
        ContactsMenuItem.access(this.owner).importLocalContacts(true);
    }

    public final void onCancel() {
        ContactsMenuItem.access(this.owner).releaseMainMenu();
        ContactsMenuItem.access(this.owner).loadContactModule();
        ContactsMenuItem.access(this.owner).showContactList(true);
    }

    ImportContactsAction(ContactsMenuItem owner) {
        this.owner = owner;
    }
}
