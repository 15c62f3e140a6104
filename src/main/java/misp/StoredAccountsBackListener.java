package misp;

import unnamed.ActionHandler;

// 账号列表"返回": 回到账号储存菜单
final class StoredAccountsBackListener implements ActionHandler {
    private final MainCanvas owner;

    StoredAccountsBackListener(MainCanvas owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.showAccountManager(false);
    }
}
