package misp;

import unnamed.ActionHandler;

// 账号编辑界面"返回": 新增账号(10)回到账号储存菜单, 编辑账号(11)回到账号列表
final class AccountEditBackAction implements ActionHandler {
    private final MainCanvas owner;

    AccountEditBackAction(MainCanvas owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.modified = false;
        if (MainCanvas.getScreenId(owner) == 10) {
            owner.showAccountManager(false);
        } else {
            owner.showStoredAccounts(false);
        }
    }
}
