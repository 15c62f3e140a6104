/*
 * Main-menu button that starts a background task to download the operation history. Nothing
 * further happens here when checkLoggedIn returns false. It also moves focus among neighbouring
 * menu items.
 */
package misp;

import unnamed.AppDisplay;
import unnamed.Button;

final class HistoryMenuItem extends Button {
    private final MainCanvas owner;

    public final void activate() {
        if (this.owner.checkLoggedIn()) {
            // The task is given this item so it can reach the canvas through getOwner.
            this.owner.runTask(new HistoryDownloadTask(this, "正在下载历史操作信息..."));
        }

    }

    /**
     * Down goes to index 8 in the small-screen list, otherwise to index 9.
     */
    public final void scrollDown() {
        this.hide();
        if (AppDisplay.smallScreen) {
            MainCanvas.getMainMenuItems(this.owner)[8].show();
        } else {
            MainCanvas.getMainMenuItems(this.owner)[9].show();
        }

    }

    public final void scrollLeft() {
        if (!AppDisplay.smallScreen) {
            this.hide();
            MainCanvas.getMainMenuItems(this.owner)[6].show();
        }

    }

    public final void scrollRight() {
        if (!AppDisplay.smallScreen) {
            this.hide();
            MainCanvas.getMainMenuItems(this.owner)[8].show();
        }

    }

    /**
     * Up goes to index 6 in the list, otherwise to index 4.
     */
    public final void scrollUp() {
        this.hide();
        if (AppDisplay.smallScreen) {
            MainCanvas.getMainMenuItems(this.owner)[6].show();
        } else {
            MainCanvas.getMainMenuItems(this.owner)[4].show();
        }

    }

    HistoryMenuItem(MainCanvas owner, String label) {
        super(label);
        this.owner = owner;
    }

    static MainCanvas getOwner(HistoryMenuItem menuItem) {
        return menuItem.owner;
    }
}
