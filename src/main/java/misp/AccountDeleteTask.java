package misp;

import unnamed.DialogCallback;
import unnamed.StoredAccount;
import unnamed.NamedAction;

final class AccountDeleteTask extends NamedAction {
    private final AccountDeleteConfirmAction owner;

    public final void execute() {
        boolean deleted = MainCanvas.deleteAccountOnServerOf(AccountDeleteConfirmAction.getScreen(this.owner), ((StoredAccount) MainCanvas.getAccountsData(AccountDeleteConfirmAction.getScreen(this.owner)).elementAt(MainCanvas.getAccountListView(AccountDeleteConfirmAction.getScreen(this.owner)).getSelectedIndex())).name);
        if (deleted) {
            int selected = MainCanvas.getAccountListView(AccountDeleteConfirmAction.getScreen(this.owner)).getSelectedIndex();
            MainCanvas.getAccountsData(AccountDeleteConfirmAction.getScreen(this.owner)).removeElementAt(selected);
            if (selected == 0) {
                MainCanvas.getAccountListView(AccountDeleteConfirmAction.getScreen(this.owner)).selectIndex(1);
            } else if (selected == MainCanvas.getAccountsData(AccountDeleteConfirmAction.getScreen(this.owner)).size()) {
                MainCanvas.getAccountListView(AccountDeleteConfirmAction.getScreen(this.owner)).selectIndex(MainCanvas.getAccountsData(AccountDeleteConfirmAction.getScreen(this.owner)).size());
            } else {
                MainCanvas.getAccountListView(AccountDeleteConfirmAction.getScreen(this.owner)).scrollUp();
            }
            AccountDeleteConfirmAction.getScreen(this.owner).showDialog("删除成功!", DialogCallback.infoIcon, "确认", (String) null, new DialogCallback());
        } else {
            AccountDeleteConfirmAction.getScreen(this.owner).showDialog("删除失败!", DialogCallback.errorIcon, "确认", (String) null, new DialogCallback());
        }

    }

    AccountDeleteTask(AccountDeleteConfirmAction owner, String message) {
        super(message);
        this.owner = owner;
    }
}
