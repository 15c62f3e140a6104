/*
 * Main-menu button that opens the account manager and moves focus between the owner's menu items.
 * On small screens the items are stepped through as a vertical list, so only up and down move.
 * Otherwise, up and down jump by three indices, as in a three-column grid.
 */
package misp;

import unnamed.Button;
import unnamed.AppDisplay;

final class AccountsMenuItem extends Button {
    private final MainCanvas owner;

    public final void activate() {
        this.owner.showAccountManager(true);
        this.owner.releaseMainMenu();
    }

    /**
     * Down goes to index 3 on a small screen, otherwise to index 5, three places on.
     */
    public final void scrollDown() {
        this.hide();
        if (AppDisplay.smallScreen) {
            MainCanvas.getMainMenuItems(this.owner)[3].show();
        } else {
            MainCanvas.getMainMenuItems(this.owner)[5].show();
        }

    }

    public final void scrollLeft() {
        if (!AppDisplay.smallScreen) {
            this.hide();
            MainCanvas.getMainMenuItems(this.owner)[1].show();
        }

    }

    public final void scrollRight() {
        if (!AppDisplay.smallScreen) {
            this.hide();
            MainCanvas.getMainMenuItems(this.owner)[3].show();
        }

    }

    /**
     * Up goes to index 1 on a small screen; otherwise it wraps to index 8.
     */
    public final void scrollUp() {
        this.hide();
        if (AppDisplay.smallScreen) {
            MainCanvas.getMainMenuItems(this.owner)[1].show();
        } else {
            MainCanvas.getMainMenuItems(this.owner)[8].show();
        }

    }

    AccountsMenuItem(MainCanvas owner, String label) {
        super(label);
        this.owner = owner;
    }
}
