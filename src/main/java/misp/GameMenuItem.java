/*
 * Main-menu button that confirms before opening the game page. It moves focus through a vertical
 * list on small screens; elsewhere left and right step by one index and up and down by three.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.AppDisplay;
import unnamed.Button;

final class GameMenuItem extends Button {
    private final MainCanvas owner;

    public final void activate() {
        // On confirm, OpenGamePageAction opens the game URL and exits the application.
        this.owner.showDialog("是否打开手机游戏页面?", DialogCallback.confirmIcon, "确认", "取消", new OpenGamePageAction(this));
    }

    /**
     * Down goes to index 4 in the list, otherwise to index 6.
     */
    public final void scrollDown() {
        this.hide();
        if (AppDisplay.smallScreen) {
            MainCanvas.getMainMenuItems(this.owner)[4].show();
        } else {
            MainCanvas.getMainMenuItems(this.owner)[6].show();
        }

    }

    public final void scrollLeft() {
        if (!AppDisplay.smallScreen) {
            this.hide();
            MainCanvas.getMainMenuItems(this.owner)[2].show();
        }

    }

    public final void scrollRight() {
        if (!AppDisplay.smallScreen) {
            this.hide();
            MainCanvas.getMainMenuItems(this.owner)[4].show();
        }

    }

    /**
     * Up goes to index 2 in the list, otherwise to index 0.
     */
    public final void scrollUp() {
        this.hide();
        if (AppDisplay.smallScreen) {
            MainCanvas.getMainMenuItems(this.owner)[2].show();
        } else {
            MainCanvas.getMainMenuItems(this.owner)[0].show();
        }

    }

    GameMenuItem(MainCanvas owner, String label) {
        super(label);
        this.owner = owner;
    }
}
