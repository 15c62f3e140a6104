package misp;

import unnamed.ActionHandler;

// 账号储存菜单"返回": 回到主菜单(焦点在"账号储存")并释放账号模块
final class AccountManagerBackAction implements ActionHandler {
    private final MainCanvas owner;

    AccountManagerBackAction(MainCanvas owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.showMainMenu(2);
        owner.releaseAccountModule();
    }
}
