package misp;

import unnamed.DialogCallback;
import unnamed.NamedAction;

final class ShowRecordCountAction extends NamedAction {
    private final MessageListRenderer owner;

    public final void execute() {
        int count;
        if ((count = MainCanvas.countSavedAccounts()) == -1) {
            MessageListRenderer.getScreen(this.owner).showDialog("网络错误,请重试!", DialogCallback.ERROR, "确认", (String) null, new DialogCallback());
        } else if (count == 0) {
            MessageListRenderer.getScreen(this.owner).showDialog("服务器中无记录!", DialogCallback.ERROR, "确认", (String) null, new DialogCallback());
        } else {
            MessageListRenderer.getScreen(this.owner).showDialog("已永久储存账号" + count + "条!", DialogCallback.INFO, "确认", (String) null, new DialogCallback());
        }

    }

    ShowRecordCountAction(MessageListRenderer owner, String message) {
        super(message);
        this.owner = owner;
    }
}
