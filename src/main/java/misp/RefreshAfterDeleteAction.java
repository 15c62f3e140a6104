package misp;

import unnamed.DialogCallback;

final class RefreshAfterDeleteAction extends DialogCallback {
    private final ContactImporter owner;

    public final void onOk() {
        if (ContactImporter.getImportFlag(this.owner)) {
            ContactImporter.getScreen(this.owner).notifyWaiter();
            ContactImporter.getScreen(this.owner).drawMenuItems();
            ContactImporter.getScreen(this.owner).showContactList(true);
        }

    }

    RefreshAfterDeleteAction(ContactImporter owner) {
        this.owner = owner;
    }
}
