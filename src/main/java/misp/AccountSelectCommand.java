package misp;

import unnamed.Callback;

// 账号储存菜单左软键"选择"
final class AccountSelectCommand implements Callback {
    private final MainCanvas owner;

    AccountSelectCommand(MainCanvas owner) {
        this.owner = owner;
    }

    public final void run() {
        MainCanvas.getAccountMenuList(owner).activate();
    }
}
