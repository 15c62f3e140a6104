/*
 * Action that asks the canvas how many accounts are stored on the server and reports the outcome
 * in a dialog on the owner's screen.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.NamedAction;

final class AccountCountTask extends NamedAction {
    private final AccountMenuRenderer owner;

    public final void execute() {
        int count;
        // A result of -1 means a network failure and 0 means the server holds no record; both use
        // the error icon. Any other count, for example 12, is quoted in the message with the info
        // icon.
        if ((count = MainCanvas.countSavedAccounts()) == -1) {
            AccountMenuRenderer.getScreen(this.owner).showDialog("网络错误,请重试!", DialogCallback.errorIcon, "确认", (String) null, new DialogCallback());
        } else if (count == 0) {
            AccountMenuRenderer.getScreen(this.owner).showDialog("服务器中无记录!", DialogCallback.errorIcon, "确认", (String) null, new DialogCallback());
        } else {
            AccountMenuRenderer.getScreen(this.owner).showDialog("已永久储存账号" + count + "条!", DialogCallback.infoIcon, "确认", (String) null, new DialogCallback());
        }

    }

    AccountCountTask(AccountMenuRenderer owner, String message) {
        super(message);
        this.owner = owner;
    }
}
