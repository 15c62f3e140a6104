package misp;

import unnamed.ActionHandler;
import unnamed.AppState;
import unnamed.ContactInfo;

final class ClearSelectionAction implements ActionHandler {
    private final MainCanvas screen;

    ClearSelectionAction(MainCanvas screen1) {
        this.screen = screen1;
    }

    public final void run() {
        for (int i = 0; i < AppState.contacts.size(); i++) {
            ((ContactInfo) AppState.contacts.elementAt(i)).flagged = false;
        }
        screen.showContactList(false);
    }
}
