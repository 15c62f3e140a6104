/*
 * Callback of the save-or-discard prompt: OK runs the save callback kept by SaveOrDiscardAction,
 * and Cancel discards the edits.
 */
package misp;

import java.util.Vector;
import unnamed.DialogCallback;

final class SaveChangesConfirmAction extends DialogCallback {
    private final SaveOrDiscardAction owner;

    SaveChangesConfirmAction(SaveOrDiscardAction owner) {
        this.owner = owner;
    }

    public final void onOk() {
        SaveOrDiscardAction.getCallback(owner).run();
    }

    public final void onCancel() {
        // Discarding clears modified and the field table, then navigates by mode. Mode 0 reruns
        // the search with the field's current keyword and shows the results, mode 1 shows the
        // contact list, and other modes navigate nowhere.
        SaveOrDiscardAction.getScreen(owner).modified = false;
        MainCanvas.clearContactFields(SaveOrDiscardAction.getScreen(owner), null);
        if (SaveOrDiscardAction.getMode(owner) == 0) {
            String keyword = MainCanvas.getSearchField(SaveOrDiscardAction.getScreen(owner)).getText();
            Vector results = SaveOrDiscardAction.getScreen(owner).searchContacts(keyword);
            SaveOrDiscardAction.getScreen(owner).showSearchResults(results, false);
        } else if (SaveOrDiscardAction.getMode(owner) == 1) {
            SaveOrDiscardAction.getScreen(owner).showContactList(false);
        }
    }
}
