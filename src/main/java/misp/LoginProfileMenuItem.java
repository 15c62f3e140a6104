/*
 * Main-menu button with three outcomes. When connected it downloads the profile, and when both
 * auto-login and remembered password are set it logs in without showing the form. Otherwise it
 * opens the login screen. It also moves focus across menu items in the list or grid.
 */
package misp;

import unnamed.AppDisplay;
import unnamed.AppState;
import unnamed.Button;

final class LoginProfileMenuItem extends Button {
    final MainCanvas owner;

    public final void activate() {
        if (AppState.connected) {
            // The task receives this item to reach the canvas through getOwner.
            this.owner.runTask(new ProfileDownloadTask(this, "正在下载个人资料..."));
        } else if (AppState.autoLogin && AppState.rememberPassword) {
            // Both flags must be set; with either one off, the user gets the login form instead.
            this.owner.tryLogin(false, false, false);
        } else {
            this.owner.showLogin(true);
            this.owner.releaseMainMenu();
        }

    }

    /**
     * Down goes to index 5 in the list, otherwise to index 7.
     */
    public final void scrollDown() {
        this.hide();
        if (AppDisplay.smallScreen) {
            MainCanvas.getMainMenuItems(this.owner)[5].show();
        } else {
            MainCanvas.getMainMenuItems(this.owner)[7].show();
        }

    }

    public final void scrollLeft() {
        if (!AppDisplay.smallScreen) {
            this.hide();
            MainCanvas.getMainMenuItems(this.owner)[3].show();
        }

    }

    public final void scrollRight() {
        if (!AppDisplay.smallScreen) {
            this.hide();
            MainCanvas.getMainMenuItems(this.owner)[5].show();
        }

    }

    /**
     * Up goes to index 3 in the list, otherwise to index 1.
     */
    public final void scrollUp() {
        this.hide();
        if (AppDisplay.smallScreen) {
            MainCanvas.getMainMenuItems(this.owner)[3].show();
        } else {
            MainCanvas.getMainMenuItems(this.owner)[1].show();
        }

    }

    LoginProfileMenuItem(MainCanvas owner, String label) {
        super(label);
        this.owner = owner;
    }

    static MainCanvas getOwner(LoginProfileMenuItem menuItem) {
        return menuItem.owner;
    }
}
