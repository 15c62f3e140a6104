/*
 * Callback for the dialog shown after an import. If the import started from the main menu,
 * confirming releases the menu, loads the contact module and opens the contact list; otherwise it
 * does nothing.
 */
package misp;

import unnamed.DialogCallback;

final class ImportDoneAction extends DialogCallback {
    private final ContactImporter owner;

    public final void onOk() {
        if (ContactImporter.isFromMainMenu(this.owner)) {
            ContactImporter.getScreen(this.owner).releaseMainMenu();
            ContactImporter.getScreen(this.owner).loadContactModule();
            ContactImporter.getScreen(this.owner).showContactList(true);
        }

    }

    ImportDoneAction(ContactImporter owner) {
        this.owner = owner;
    }
}
