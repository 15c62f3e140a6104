package misp;

import unnamed.ActionCodes;

final class ImportContactsAction extends ActionCodes {
    private final ProfileMenuItem owner;

    public final void handleStart() {
        ProfileMenuItem.access(this.owner).importLocalContacts(true);
    }

    public final void handleStop() {
        ProfileMenuItem.access(this.owner).notifyWaiter();
        ProfileMenuItem.access(this.owner).drawMenuItems();
        ProfileMenuItem.access(this.owner).showContactList(true);
    }

    ImportContactsAction(ProfileMenuItem owner) {
        this.owner = owner;
    }
}
