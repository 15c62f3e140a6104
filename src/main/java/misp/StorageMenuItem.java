/*
 * Main-menu button that opens the storage menu without releasing the main menu. It moves focus
 * through the small-screen list or, on larger screens, by one index sideways and three vertically.
 */
package misp;

import unnamed.Button;
import unnamed.AppDisplay;

final class StorageMenuItem extends Button {
    private final MainCanvas owner;

    public final void activate() {
        this.owner.showStorageMenu(true);
    }

    /**
     * Down goes to index 2 in the list, otherwise to index 4.
     */
    public final void scrollDown() {
        this.hide();
        if (AppDisplay.smallScreen) {
            MainCanvas.getMainMenuItems(this.owner)[2].show();
        } else {
            MainCanvas.getMainMenuItems(this.owner)[4].show();
        }

    }

    public final void scrollLeft() {
        if (!AppDisplay.smallScreen) {
            this.hide();
            MainCanvas.getMainMenuItems(this.owner)[0].show();
        }

    }

    public final void scrollRight() {
        if (!AppDisplay.smallScreen) {
            this.hide();
            MainCanvas.getMainMenuItems(this.owner)[2].show();
        }

    }

    /**
     * Up goes to index 0 in the list; otherwise it wraps to index 7.
     */
    public final void scrollUp() {
        this.hide();
        if (AppDisplay.smallScreen) {
            MainCanvas.getMainMenuItems(this.owner)[0].show();
        } else {
            MainCanvas.getMainMenuItems(this.owner)[7].show();
        }

    }

    StorageMenuItem(MainCanvas owner, String label) {
        super(label);
        this.owner = owner;
    }
}
