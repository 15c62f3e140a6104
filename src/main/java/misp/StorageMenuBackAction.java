/*
 * Back handler for the storage menu: shows the main menu with argument 1, then releases the
 * storage menu.
 */
package misp;

import unnamed.ActionHandler;

final class StorageMenuBackAction implements ActionHandler {
    private final MainCanvas screen;

    StorageMenuBackAction(MainCanvas screen) {
        this.screen = screen;
    }

    public final void run() {
        screen.showMainMenu(1);
        screen.releaseStorageMenu();
    }
}
