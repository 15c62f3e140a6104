/*
 * Main-menu button that opens a fixed web address and exits the application, skipping the exit if
 * opening throws. It also moves focus in the list or grid, with right wrapping back to index 0.
 */
package misp;

import unnamed.AppDisplay;
import unnamed.Button;

final class WebsiteMenuItem extends Button {
    public final void activate() {
        try {
            AppDisplay.openUrl("http://d.contacts.example");
            AppDisplay.exitApp();
        } catch (Exception e) {
        }

    }

    /**
     * Down goes to index 9 on every screen size.
     */
    public final void scrollDown() {
        this.hide();
        MainCanvas.getMainMenuItems(this.owner)[9].show();
    }

    public final void scrollLeft() {
        if (!AppDisplay.smallScreen) {
            this.hide();
            MainCanvas.getMainMenuItems(this.owner)[7].show();
        }

    }

    /**
     * Right wraps to index 0 on larger screens.
     */
    public final void scrollRight() {
        if (!AppDisplay.smallScreen) {
            this.hide();
            MainCanvas.getMainMenuItems(this.owner)[0].show();
        }

    }

    /**
     * Up goes to index 7 in the list, otherwise to index 5.
     */
    public final void scrollUp() {
        this.hide();
        if (AppDisplay.smallScreen) {
            MainCanvas.getMainMenuItems(this.owner)[7].show();
        } else {
            MainCanvas.getMainMenuItems(this.owner)[5].show();
        }

    }

    WebsiteMenuItem(MainCanvas owner, String label) {
        super(label);
        this.owner = owner;
    }

    private final MainCanvas owner;
}
