package misp;

import unnamed.ListMenu;

// 账号列表菜单"编辑账号": 编辑选中的账号
final class EditAccountCommand extends ListMenu {
    private final MainCanvas owner;

    EditAccountCommand(MainCanvas owner, String caption) {
        super(caption);
        this.owner = owner;
    }

    public final void activate() {
        MainCanvas.getAccountListView(owner).activate();
    }

    public final boolean isSelectable() {
        return MainCanvas.getAccountListView(owner).hasItems();
    }
}
