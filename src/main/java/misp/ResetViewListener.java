package misp;

import unnamed.ActionHandler;

final class ResetViewListener implements ActionHandler {
    private final MainCanvas owner;

    ResetViewListener(MainCanvas owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.handleKey(0);
        owner.drawSubMenu();
    }
}
