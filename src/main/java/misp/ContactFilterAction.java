package misp;

import java.util.Vector;
import unnamed.ActionCodes;

final class ContactFilterAction extends ActionCodes {
    private final SaveOrDiscardAction owner;

    ContactFilterAction(SaveOrDiscardAction owner) {
        this.owner = owner;
    }

    public final void handleStart() {
        owner.callback.saveContact();
    }

    public final void handleStop() {
        owner.action.accountSaved = false;
        MainCanvas.clearContactFields(owner.action, null);
        if (owner.screen == 0) {
            String keyword = MainCanvas.getSearchField(owner.action).getText();
            Vector results = owner.action.searchContacts(keyword);
            owner.action.showSearchResults(results, false);
        } else if (owner.screen == 1) {
            owner.action.showContactList(false);
        }
    }
}
