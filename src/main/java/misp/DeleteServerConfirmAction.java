/*
 * Dialog callback reached through a DeleteLocalConfirmAction chain. OK runs a ServerDeleteTask,
 * and Cancel deletes the selected contact locally only and reports success.
 */
package misp;

import unnamed.DialogCallback;

final class DeleteServerConfirmAction extends DialogCallback {
    private final DeleteLocalConfirmAction owner;

    DeleteServerConfirmAction(DeleteLocalConfirmAction owner) {
        this.owner = owner;
    }

    public final void onOk() {
        owner.owner.owner.runTask(new ServerDeleteTask(this, "正在请求服务器..."));
    }

    /**
     * Here the local delete happens without any server request.
     */
    public final void onCancel() {
        owner.owner.owner.deleteSelectedContact();
        owner.owner.owner.showDialog("删除本地成功!", DialogCallback.infoIcon, "确定", null, new DialogCallback());
    }

    static DeleteLocalConfirmAction getOwner(DeleteServerConfirmAction action) {
        return action.owner;
    }
}
