/*
 * Main-menu button that asks for confirmation before opening the entertainment page, and moves
 * focus among menu items in the list or grid.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.AppDisplay;
import unnamed.Button;

final class EntertainmentMenuItem extends Button {
    private final MainCanvas owner;

    public final void activate() {
        // On confirm, OpenEntertainmentPageAction opens the news URL and then exits the
        // application.
        this.owner.showDialog("是否打开娱乐资讯页面?", DialogCallback.confirmIcon, "确认", "取消", new OpenEntertainmentPageAction(this));
    }

    /**
     * Down goes to index 7 in the small-screen list, otherwise to index 9.
     */
    public final void scrollDown() {
        this.hide();
        if (AppDisplay.smallScreen) {
            MainCanvas.getMainMenuItems(this.owner)[7].show();
        } else {
            MainCanvas.getMainMenuItems(this.owner)[9].show();
        }

    }

    public final void scrollLeft() {
        if (!AppDisplay.smallScreen) {
            this.hide();
            MainCanvas.getMainMenuItems(this.owner)[5].show();
        }

    }

    public final void scrollRight() {
        if (!AppDisplay.smallScreen) {
            this.hide();
            MainCanvas.getMainMenuItems(this.owner)[7].show();
        }

    }

    /**
     * Up goes to index 5 in the list, otherwise to index 3, three places back.
     */
    public final void scrollUp() {
        this.hide();
        if (AppDisplay.smallScreen) {
            MainCanvas.getMainMenuItems(this.owner)[5].show();
        } else {
            MainCanvas.getMainMenuItems(this.owner)[3].show();
        }

    }

    EntertainmentMenuItem(MainCanvas owner, String label) {
        super(label);
        this.owner = owner;
    }
}
