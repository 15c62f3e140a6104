/*
 * Search-result menu entry that asks for confirmation before a local delete and is enabled only
 * while the contact list has a selected value.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.ListMenu;

final class SearchDeleteCommand extends ListMenu {
    private final MainCanvas owner;

    SearchDeleteCommand(MainCanvas owner, String title) {
        super(title);
        this.owner = owner;
    }

    public final void activate() {
        owner.showDialog("确认删除本地吗?", DialogCallback.confirmIcon, "确定", "取消", new SearchDeleteLocalConfirmAction(this));
    }

    public final boolean isSelectable() {
        return MainCanvas.getContactList(owner).getValue() != null;
    }

    /**
     * Static accessor exposing the owning canvas to code that holds only this command.
     */
    static MainCanvas getOwner(SearchDeleteCommand command) {
        return command.owner;
    }
}
