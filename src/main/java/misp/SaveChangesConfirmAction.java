package misp;

import java.util.Vector;
import unnamed.ActionCodes;

final class SaveChangesConfirmAction extends ActionCodes {
    private final SaveOrDiscardAction owner;

    SaveChangesConfirmAction(SaveOrDiscardAction owner) {
        this.owner = owner;
    }

    public final void handleStart() {
        SaveOrDiscardAction.getCallback(owner).run();
    }

    public final void handleStop() {
        SaveOrDiscardAction.getScreen(owner).modified = false;
        MainCanvas.clearContactFields(SaveOrDiscardAction.getScreen(owner), null);
        if (SaveOrDiscardAction.getAction(owner) == 0) {
            String keyword = MainCanvas.getSearchField(SaveOrDiscardAction.getScreen(owner)).getText();
            Vector results = SaveOrDiscardAction.getScreen(owner).searchContacts(keyword);
            SaveOrDiscardAction.getScreen(owner).showSearchResults(results, false);
        } else if (SaveOrDiscardAction.getAction(owner) == 1) {
            SaveOrDiscardAction.getScreen(owner).showContactList(false);
        }
    }
}
