package misp;

import unnamed.Callback;

final class StorageMenuSelectAction implements Callback {
    private final MainCanvas screen;

    StorageMenuSelectAction(MainCanvas screen1) {
        this.screen = screen1;
    }

    public final void run() {
        MainCanvas.getStorageMenuList(screen).activate();
    }
}
