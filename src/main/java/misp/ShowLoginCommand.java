/*
 * Always-selectable list-menu command that releases the main menu first and then opens the login
 * screen on the canvas.
 */
package misp;

import unnamed.ListMenu;

final class ShowLoginCommand extends ListMenu {
    private final MainCanvas owner;

    public final void activate() {
        this.owner.releaseMainMenu();
        this.owner.showLogin(true);
    }

    public final boolean isSelectable() {
        return true;
    }

    ShowLoginCommand(MainCanvas owner, String label) {
        super(label);
        this.owner = owner;
    }
}
