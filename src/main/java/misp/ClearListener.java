package misp;

import unnamed.ActionHandler;

final class ClearListener implements ActionHandler {
    private final MainCanvas owner;

    ClearListener(MainCanvas owner) {
        this.owner = owner;
    }

    public final void perform() {
        owner.setEditMode(false);
        owner.showContactList(false);
        MainCanvas.clearLoginItems(owner, null);
    }
}
