package misp;

import unnamed.DialogCallback;
import unnamed.ListMenu;

final class ConfirmDeleteDialog extends ListMenu {
    private final MainCanvas owner;

    ConfirmDeleteDialog(MainCanvas owner, String title) {
        super(title);
        this.owner = owner;
    }

    public final void activate() {
        owner.showDialog("确认删除本地吗?", DialogCallback.confirmIcon, "确定", "取消", new DeleteServerAction(this));
    }

    public final boolean isSelectable() {
        return MainCanvas.getContactList(owner).getValue() != null;
    }

    static MainCanvas getOwner(ConfirmDeleteDialog dialog) {
        return dialog.owner;
    }
}
