/*
 * Callback for the local-delete confirmation. When connected, it chains a second dialog about
 * deleting on the server, and that dialog's action holds a reference to this one. When offline, it
 * deletes the selected contact locally and reports success.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.AppState;

final class DeleteLocalConfirmAction extends DialogCallback {
    final DeleteLocalCommand owner;

    public final void onOk() {
        if (AppState.connected) {
            DeleteLocalCommand.getOwner(this.owner).showDialog("确认删除服务器吗?", DialogCallback.confirmIcon, "确定", "取消", new DeleteServerConfirmAction(this));
        } else {
            DeleteLocalCommand.getOwner(this.owner).deleteSelectedContact();
            DeleteLocalCommand.getOwner(this.owner).showDialog("删除本地成功!", DialogCallback.infoIcon, "确定", null, new DialogCallback());
        }

    }

    /**
     * Lets the chained server action walk back to the command and its canvas.
     */
    static DeleteLocalCommand getOwner(DeleteLocalConfirmAction action) {
        return action.owner;
    }

    DeleteLocalConfirmAction(DeleteLocalCommand owner) {
        this.owner = owner;
    }
}
