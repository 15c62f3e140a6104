/*
 * Saves edits to the selected account and reports every outcome in an info or error dialog. When
 * the draft keeps the pending name, it updates the account in place. On a rename it refuses names
 * already in the list, deletes the old-named record on the server, uploads the draft, and then
 * sets the pending name to the new one.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.StoredAccount;
import unnamed.NamedAction;

final class AccountUpdateTask extends NamedAction {
    private final MainCanvas screen;

    AccountUpdateTask(MainCanvas mainCanvas, String message) {
        super(message);
        screen = mainCanvas;
    }

    public final void execute() {
        if (MainCanvas.getPendingName(screen).equals(MainCanvas.getAccountDraft(screen).name)) {
            if (MainCanvas.updateAccountOf(screen)) {
                screen.showDialog("更新账号成功!", DialogCallback.infoIcon, "确定", null, new DialogCallback());
            } else {
                screen.showDialog("更新账号失败!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
            }
        } else {
            // The duplicate scan covers every loaded account, including the selected one, but it
            // runs only when the name has changed.
            for (int j = 0; j < MainCanvas.getAccountsData(screen).size(); j++) {
                if (MainCanvas.getAccountDraft(screen).name.equals(((StoredAccount) MainCanvas.getAccountsData(screen).elementAt(j)).name)) {
                    screen.showDialog("账号名重名!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
                    return;
                }
            }
            // If the server delete fails, nothing is uploaded and the local list is left as it
            // was.
            if (MainCanvas.deleteAccountOnServerOf(screen, MainCanvas.getPendingName(screen))) {
                if (MainCanvas.uploadAccountOf(screen)) {
                    // 新记录(追加在末尾)换到旧记录的位置, 以后按新名更新
                    MainCanvas.getAccountsData(screen).setElementAt(MainCanvas.getAccountsData(screen).lastElement(), MainCanvas.getAccountListView(screen).getSelectedIndex());
                    MainCanvas.getAccountsData(screen).removeElementAt(MainCanvas.getAccountsData(screen).size() - 1);
                    MainCanvas.setPendingName(screen, MainCanvas.getAccountDraft(screen).name);
                    screen.showDialog("更新账号成功!", DialogCallback.infoIcon, "确定", null, new DialogCallback());
                } else {
                    screen.showDialog("更新账号失败!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
                }
            } else {
                screen.showDialog("更新账号失败!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
            }
        }
    }
}
