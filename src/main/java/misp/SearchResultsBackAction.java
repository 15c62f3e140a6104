package misp;

import unnamed.ActionHandler;

/**
 * Listener that leaves edit mode and returns to the contact list.
 */
final class SearchResultsBackAction implements ActionHandler {
    private final MainCanvas owner;

    SearchResultsBackAction(MainCanvas owner) {
        this.owner = owner;
    }

    /**
     * Leaves edit mode, shows the contact list and clears the home items.
     */
    public final void run() {
        owner.setTipBarVisible(false);
        owner.showContactList(false);
        MainCanvas.clearSearchItems(owner, null);
    }
}
