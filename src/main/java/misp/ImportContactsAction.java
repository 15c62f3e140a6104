package misp;

import unnamed.DialogCallback;

final class ImportContactsAction extends DialogCallback {
    private final ProfileMenuItem owner;

    public final void onOk() {
        ProfileMenuItem.access(this.owner).importLocalContacts(true);
    }

    public final void onCancel() {
        ProfileMenuItem.access(this.owner).notifyWaiter();
        ProfileMenuItem.access(this.owner).drawMenuItems();
        ProfileMenuItem.access(this.owner).showContactList(true);
    }

    ImportContactsAction(ProfileMenuItem owner) {
        this.owner = owner;
    }
}
