package misp;

import unnamed.ActionHandler;

final class StorageMenuBackAction implements ActionHandler {
    private final MainCanvas screen;

    StorageMenuBackAction(MainCanvas screen1) {
        this.screen = screen1;
    }

    public final void run() {
        screen.showMainMenu(1);
        screen.releaseStorageMenu();
    }
}
