/*
 * Menu entry that starts a progress run with a MarkedContactDeleter and is selectable only while
 * the check list has a selection.
 */
package misp;

import unnamed.ListMenu;

final class DeleteMarkedCommand extends ListMenu {
    private final MainCanvas owner;

    DeleteMarkedCommand(MainCanvas owner, String title) {
        super(title);
        this.owner = owner;
    }

    public final void activate() {
        owner.startProgress("正在删除", new MarkedContactDeleter(this));
    }

    public final boolean isSelectable() {
        return MainCanvas.getCheckList(owner).hasSelection();
    }

    /**
     * Static accessor exposing the owning canvas to code that holds only this command.
     */
    static MainCanvas getOwner(DeleteMarkedCommand command) {
        return command.owner;
    }
}
