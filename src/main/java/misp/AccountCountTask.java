package misp;

import unnamed.ActionCodes;
import unnamed.NamedAction;

final class AccountCountTask extends NamedAction {
    private final AccountMenuRenderer owner;

    public final void execute() {
        int count;
        if ((count = MainCanvas.countSavedAccounts()) == -1) {
            AccountMenuRenderer.getScreen(this.owner).showDialog("网络错误,请重试!", ActionCodes.ERROR, "确认", (String) null, new ActionCodes());
        } else if (count == 0) {
            AccountMenuRenderer.getScreen(this.owner).showDialog("服务器中无记录!", ActionCodes.ERROR, "确认", (String) null, new ActionCodes());
        } else {
            AccountMenuRenderer.getScreen(this.owner).showDialog("已永久储存账号" + count + "条!", ActionCodes.INFO, "确认", (String) null, new ActionCodes());
        }

    }

    AccountCountTask(AccountMenuRenderer owner, String message) {
        super(message);
        this.owner = owner;
    }
}
