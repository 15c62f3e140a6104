package misp;

import unnamed.ActionCodes;

final class ImportDoneAction extends ActionCodes {
    private final ContactImporter owner;

    public final void handleStart() {
        if (ContactImporter.getImportFlag(this.owner)) {
            ContactImporter.getScreen(this.owner).notifyWaiter();
            ContactImporter.getScreen(this.owner).drawMenuItems();
            ContactImporter.getScreen(this.owner).showContactList(true);
        }

    }

    ImportDoneAction(ContactImporter owner) {
        this.owner = owner;
    }
}
