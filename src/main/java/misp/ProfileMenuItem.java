package misp;

import unnamed.ActionCodes;
import unnamed.AppDisplay;
import unnamed.AppState;
import unnamed.Button;

final class ProfileMenuItem extends Button {
    private final MainCanvas owner;

    public final void activate() {
        if (System.getProperty("microedition.pim.version") == null) {
            this.owner.notifyWaiter();
            this.owner.drawMenuItems();
            this.owner.showContactList(true);
        } else if (AppState.askImport) {
            AppState.askImport = false;
            this.owner.showDialog("是否导入本地联系人?", ActionCodes.CONFIRM, "确认", "取消", new ImportContactsAction(this));
        } else {
            this.owner.notifyWaiter();
            this.owner.drawMenuItems();
            this.owner.showContactList(true);
        }

    }

    public final void scrollDown() {
        this.hide();
        if (AppDisplay.started) {
            MainCanvas.getMainMenuItems(this.owner)[1].show();
        } else {
            MainCanvas.getMainMenuItems(this.owner)[3].show();
        }

    }

    public final void onEnter() {
        if (!AppDisplay.started) {
            this.hide();
            MainCanvas.getMainMenuItems(this.owner)[8].show();
        }

    }

    public final void onExit() {
        if (!AppDisplay.started) {
            this.hide();
            MainCanvas.getMainMenuItems(this.owner)[1].show();
        }

    }

    public final void scrollUp() {
        if (!AppDisplay.started) {
            this.hide();
            MainCanvas.getMainMenuItems(this.owner)[6].show();
        }

    }

    ProfileMenuItem(MainCanvas owner, String label) {
        super(label);
        this.owner = owner;
    }

    static MainCanvas access(ProfileMenuItem menuItem) {
        return menuItem.owner;
    }
}
