package misp;

import unnamed.ActionHandler;

final class ResetViewListener implements ActionHandler {
    private final MainCanvas owner;

    ResetViewListener(MainCanvas owner) {
        this.owner = owner;
    }

    public final void perform() {
        owner.handleKey(0);
        owner.drawSubMenu();
    }
}
