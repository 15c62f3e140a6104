package misp;

import unnamed.ActionHandler;

/**
 * Right soft key 返回 of the search results: returns to the contact list.
 */
final class SearchResultsBackAction implements ActionHandler {
    private final MainCanvas owner;

    SearchResultsBackAction(MainCanvas owner) {
        this.owner = owner;
    }

    /**
     * Hides the tip bar, shows the contact list and clears the search items.
     */
    public final void run() {
        owner.setTipBarVisible(false);
        owner.showContactList(false);
        MainCanvas.clearSearchItems(owner, null);
    }
}
