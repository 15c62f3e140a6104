package misp;

import unnamed.Callback;

// 账号编辑界面左软键"保存" (只有修改过才有"保存")
final class AccountSaveCommand implements Callback {
    private final MainCanvas owner;

    AccountSaveCommand(MainCanvas owner) {
        this.owner = owner;
    }

    public final void run() {
        if (owner.modified) {
            owner.saveAccount();
        }
    }
}
