package misp;

import unnamed.ActionHandler;

final class ClearListener implements ActionHandler {
    private final MainCanvas owner;

    ClearListener(MainCanvas owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.setTipBarVisible(false);
        owner.showContactList(false);
        MainCanvas.clearLoginItems(owner, null);
    }
}
