package misp;

import unnamed.ActionCodes;

final class ImportDoneAction extends ActionCodes {
    private final ContactImporter owner;

    public final void handleStart() {
        if (ContactImporter.getImportFlag(this.owner)) {
            ContactImporter.getScreen(this.owner).releaseMainMenu();
            ContactImporter.getScreen(this.owner).loadContactModule();
            ContactImporter.getScreen(this.owner).showContactList(true);
        }

    }

    ImportDoneAction(ContactImporter owner) {
        this.owner = owner;
    }
}
