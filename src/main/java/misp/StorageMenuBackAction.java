package misp;

import unnamed.ActionHandler;

final class StorageMenuBackAction implements ActionHandler {
    private final MainCanvas screen;

    StorageMenuBackAction(MainCanvas screen1) {
        this.screen = screen1;
    }

    public final void run() {
        screen.handleKey(1);
        screen.redrawMenu();
    }
}
