/*
 * Back handler for the new-contact form: discards the unsaved contact and its field values, then
 * returns to the contact list.
 */
package misp;

import unnamed.ActionHandler;

final class NewContactBackAction implements ActionHandler {
    private final MainCanvas screen;

    NewContactBackAction(MainCanvas screen) {
        this.screen = screen;
    }

    public final void run() {
        MainCanvas.setNewContact(screen, null);
        MainCanvas.clearContactFields(screen, null);
        screen.showContactList(false);
    }
}
