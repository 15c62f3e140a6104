package misp;

import unnamed.ActionHandler;

// 账号列表"返回": 回到账号储存菜单
final class StoredAccountsBackAction implements ActionHandler {
    private final MainCanvas owner;

    StoredAccountsBackAction(MainCanvas owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.showAccountManager(false);
    }
}
