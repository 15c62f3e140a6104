package misp;

import unnamed.ListMenu;

final class ContactSelectionAction extends ListMenu {
    private final MainCanvas owner;

    public final void activate() {
        this.owner.getActiveWidget().activate();
    }

    public final boolean isSelectable() {
        return true;
    }

    ContactSelectionAction(MainCanvas owner, String label) {
        super(label);
        this.owner = owner;
    }
}
