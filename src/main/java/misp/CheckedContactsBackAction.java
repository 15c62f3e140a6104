package misp;

import unnamed.ActionHandler;
import unnamed.AppState;
import unnamed.Contact2;

final class CheckedContactsBackAction implements ActionHandler {
    private final MainCanvas screen;

    CheckedContactsBackAction(MainCanvas screen) {
        this.screen = screen;
    }

    public final void run() {
        for (int i = 0; i < AppState.cachedList.size(); i++) {
            ((Contact2) AppState.cachedList.elementAt(i)).flagged = false;
        }
        screen.showContactList(false);
    }
}
