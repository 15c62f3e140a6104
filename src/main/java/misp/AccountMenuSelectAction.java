package misp;

import unnamed.Callback;

// 账号储存菜单左软键"选择"
final class AccountMenuSelectAction implements Callback {
    private final MainCanvas owner;

    AccountMenuSelectAction(MainCanvas owner) {
        this.owner = owner;
    }

    public final void run() {
        MainCanvas.getAccountMenuList(owner).activate();
    }
}
