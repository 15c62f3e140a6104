package misp;

import unnamed.Callback;

// 账号编辑界面左软键"保存" (只有修改过才有"保存")
final class AccountSaveAction implements Callback {
    private final MainCanvas owner;

    AccountSaveAction(MainCanvas owner) {
        this.owner = owner;
    }

    public final void run() {
        if (owner.modified) {
            owner.saveAccount();
        }
    }
}
