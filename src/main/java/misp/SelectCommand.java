/*
 * Always-selectable list-menu command that forwards activation to whatever widget the canvas
 * reports as active.
 */
package misp;

import unnamed.ListMenu;

final class SelectCommand extends ListMenu {
    private final MainCanvas owner;

    public final void activate() {
        this.owner.getActiveWidget().activate();
    }

    public final boolean isSelectable() {
        return true;
    }

    SelectCommand(MainCanvas owner, String label) {
        super(label);
        this.owner = owner;
    }
}
