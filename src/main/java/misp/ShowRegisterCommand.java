/*
 * Always-selectable list-menu command that releases the main menu and then opens the registration
 * screen on the canvas.
 */
package misp;

import unnamed.ListMenu;

final class ShowRegisterCommand extends ListMenu {
    private final MainCanvas owner;

    public final void activate() {
        this.owner.releaseMainMenu();
        this.owner.showRegister();
    }

    public final boolean isSelectable() {
        return true;
    }

    ShowRegisterCommand(MainCanvas owner, String label) {
        super(label);
        this.owner = owner;
    }
}
