/*
 * Back action for the contact list: it shows main menu item 0 and then releases the contact module
 * through the canvas.
 */
package misp;

import unnamed.ActionHandler;

final class ContactListBackAction implements ActionHandler {
    private final MainCanvas owner;

    ContactListBackAction(MainCanvas owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.showMainMenu(0);
        owner.releaseContactModule();
    }
}
