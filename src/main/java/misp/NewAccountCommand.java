package misp;

import unnamed.StoredAccount;
import unnamed.ListMenu;

// 账号列表菜单"新建账号": 打开空白账号编辑界面
final class NewAccountCommand extends ListMenu {
    private final MainCanvas owner;

    NewAccountCommand(MainCanvas owner, String caption) {
        super(caption);
        this.owner = owner;
    }

    public final void activate() {
        MainCanvas.setScreenId(owner, 10);
        MainCanvas.setAccountDraft(owner, new StoredAccount());
        owner.modified = false;
        owner.showAccountEditor(true);
    }

    public final boolean isSelectable() {
        return true;
    }
}
