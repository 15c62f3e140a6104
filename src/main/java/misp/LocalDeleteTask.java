package misp;

import unnamed.DialogCallback;

final class LocalDeleteTask extends DialogCallback {
    private final DeleteServerAction2 owner;

    LocalDeleteTask(DeleteServerAction2 owner) {
        this.owner = owner;
    }

    public final void onOk() {
        owner.owner.owner.runTask(new ServerDeleteCommand(this, "正在请求服务器..."));
    }

    public final void onCancel() {
        owner.owner.owner.deleteSelectedContact();
        owner.owner.owner.showDialog("删除本地成功!", DialogCallback.infoIcon, "确定", null, new DialogCallback());
    }

    static DeleteServerAction2 getOwner(LocalDeleteTask task) {
        return task.owner;
    }
}
