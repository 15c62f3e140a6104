package misp;

import unnamed.DialogCallback;
import unnamed.ListMenu;

// 账号列表菜单"删除账号": 确认后从服务器删除
final class DeleteAccountCommand extends ListMenu {
    private final MainCanvas owner;

    DeleteAccountCommand(MainCanvas owner, String caption) {
        super(caption);
        this.owner = owner;
    }

    public final void activate() {
        owner.showDialog("确认删除账号吗?", DialogCallback.confirmIcon, "确定", "取消", new AccountDeleteConfirmAction(owner));
    }

    public final boolean isSelectable() {
        return MainCanvas.getAccountListView(owner).hasItems();
    }
}
