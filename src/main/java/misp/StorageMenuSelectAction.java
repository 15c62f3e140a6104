/*
 * Callback that activates the screen's storage menu list, running whatever its current selection
 * does.
 */
package misp;

import unnamed.Callback;

final class StorageMenuSelectAction implements Callback {
    private final MainCanvas screen;

    StorageMenuSelectAction(MainCanvas screen) {
        this.screen = screen;
    }

    public final void run() {
        MainCanvas.getStorageMenuList(screen).activate();
    }
}
