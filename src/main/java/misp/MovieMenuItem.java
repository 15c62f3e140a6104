/*
 * Main-menu button that confirms before the movie page is opened through OpenMoviePageAction, and
 * moves focus through the list or grid.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.Button;
import unnamed.AppDisplay;

final class MovieMenuItem extends Button {
    MovieMenuItem(MainCanvas owner, String label) {
        super(label);
        this.owner = owner;
    }

    public final void activate() {
        this.owner.showDialog("是否打开电影视频页面?", DialogCallback.confirmIcon, "确认", "取消", new OpenMoviePageAction(this));
    }

    /**
     * Down goes to index 6 in the list, otherwise to index 8.
     */
    public final void scrollDown() {
        this.hide();
        if (AppDisplay.smallScreen) {
            MainCanvas.getMainMenuItems(this.owner)[6].show();
        } else {
            MainCanvas.getMainMenuItems(this.owner)[8].show();
        }

    }

    /**
     * Left and right step by one index on larger screens only; small screens ignore them.
     */
    public final void scrollLeft() {
        if (!AppDisplay.smallScreen) {
            this.hide();
            MainCanvas.getMainMenuItems(this.owner)[4].show();
        }

    }

    public final void scrollRight() {
        if (!AppDisplay.smallScreen) {
            this.hide();
            MainCanvas.getMainMenuItems(this.owner)[6].show();
        }

    }

    /**
     * Up goes to index 4 in the list, otherwise to index 2.
     */
    public final void scrollUp() {
        this.hide();
        if (AppDisplay.smallScreen) {
            MainCanvas.getMainMenuItems(this.owner)[4].show();
        } else {
            MainCanvas.getMainMenuItems(this.owner)[2].show();
        }

    }

    /**
     * Set once in the constructor and used for the menu item array lookups.
     */
    private final MainCanvas owner;
}
