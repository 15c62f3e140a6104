package misp;

import unnamed.ActionHandler;

final class ShowMainMenuAction implements ActionHandler {
    private final MainCanvas screen;

    ShowMainMenuAction(MainCanvas screen1) {
        this.screen = screen1;
    }

    public final void run() {
        screen.handleKey(1);
        screen.redrawMenu();
    }
}
