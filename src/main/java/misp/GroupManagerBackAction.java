/*
 * Back action of the group manager: it hides the tip bar, returns to the contact list with a false
 * flag, then clears the group items through the canvas.
 */
package misp;

import unnamed.ActionHandler;

final class GroupManagerBackAction implements ActionHandler {
    private final MainCanvas owner;

    GroupManagerBackAction(MainCanvas owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.setTipBarVisible(false);
        owner.showContactList(false);
        MainCanvas.clearGroupItems(owner, null);
    }
}
