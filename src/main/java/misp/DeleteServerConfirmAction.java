package misp;

import unnamed.ActionCodes;

final class DeleteServerConfirmAction extends ActionCodes {
    private final DeleteLocalConfirmAction owner;

    DeleteServerConfirmAction(DeleteLocalConfirmAction owner) {
        this.owner = owner;
    }

    public final void handleStart() {
        owner.owner.owner.runTask(new ServerDeleteCommand(this, "正在请求服务器..."));
    }

    public final void handleStop() {
        owner.owner.owner.deleteSelectedContact();
        owner.owner.owner.showDialog("删除本地成功!", ActionCodes.tertiaryCode, "确定", null, new ActionCodes());
    }

    static DeleteLocalConfirmAction getOwner(DeleteServerConfirmAction task) {
        return task.owner;
    }
}
