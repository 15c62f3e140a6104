package misp;

import unnamed.DialogCallback;
import unnamed.NamedAction;
import unnamed.NetworkClient;

final class ServerDeleteCommand extends NamedAction {
    private final LocalDeleteTask owner;

    ServerDeleteCommand(LocalDeleteTask owner, String title) {
        super(title);
        this.owner = owner;
    }

    public final void execute() {
        if (MainCanvas.validateAccount(LocalDeleteTask.getOwner(owner).owner.owner.deleteSelectedContact())) {
            LocalDeleteTask.getOwner(owner).owner.owner.showDialog("删除成功!", DialogCallback.infoIcon, "确定", null, new DialogCallback());
        } else {
            NetworkClient.disconnect();
            LocalDeleteTask.getOwner(owner).owner.owner.showDialog("删除失败!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
        }
    }
}
