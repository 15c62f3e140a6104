/*
 * Main-menu button that opens the contact list. If the device reports a PIM API version and the
 * ask flag is still set, it first offers to import the phone's own contacts. It also steers focus
 * to neighbouring items in the small-screen list or the wider grid.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.AppDisplay;
import unnamed.AppState;
import unnamed.Button;

final class ContactsMenuItem extends Button {
    private final MainCanvas owner;

    public final void activate() {
        // Without the PIM optional package this property is null, so no import is offered and the
        // list opens directly.
        if (System.getProperty("microedition.pim.version") == null) {
            this.owner.releaseMainMenu();
            this.owner.loadContactModule();
            this.owner.showContactList(true);
        } else if (AppState.askImport) {
            // The flag is cleared before the dialog opens, so the question is asked once. The
            // dialog's action then either imports or opens the list.
            AppState.askImport = false;
            this.owner.showDialog("是否导入本地联系人?", DialogCallback.confirmIcon, "确认", "取消", new ImportContactsAction(this));
        } else {
            this.owner.releaseMainMenu();
            this.owner.loadContactModule();
            this.owner.showContactList(true);
        }

    }

    public final void scrollDown() {
        this.hide();
        if (AppDisplay.smallScreen) {
            MainCanvas.getMainMenuItems(this.owner)[1].show();
        } else {
            MainCanvas.getMainMenuItems(this.owner)[3].show();
        }

    }

    public final void scrollLeft() {
        if (!AppDisplay.smallScreen) {
            this.hide();
            MainCanvas.getMainMenuItems(this.owner)[8].show();
        }

    }

    public final void scrollRight() {
        if (!AppDisplay.smallScreen) {
            this.hide();
            MainCanvas.getMainMenuItems(this.owner)[1].show();
        }

    }

    /**
     * On a small screen there is no upward move from this item. Otherwise, up wraps to index 6.
     */
    public final void scrollUp() {
        if (!AppDisplay.smallScreen) {
            this.hide();
            MainCanvas.getMainMenuItems(this.owner)[6].show();
        }

    }

    ContactsMenuItem(MainCanvas owner, String label) {
        super(label);
        this.owner = owner;
    }

    /**
     * Static accessor that lets the import dialog's action reach the canvas.
     */
    static MainCanvas getOwner(ContactsMenuItem menuItem) {
        return menuItem.owner;
    }
}
