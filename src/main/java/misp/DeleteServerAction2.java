package misp;

import unnamed.DialogCallback;
import unnamed.AppState;

final class DeleteServerAction2 extends DialogCallback {
    final DeleteLocalCommand owner;

    public final void onOk() {
        if (AppState.connected) {
            DeleteLocalCommand.getOwner(this.owner).showDialog("确认删除服务器吗?", DialogCallback.CONFIRM, "确定", "取消", new LocalDeleteTask(this));
        } else {
            DeleteLocalCommand.getOwner(this.owner).deleteSelectedContact();
            DeleteLocalCommand.getOwner(this.owner).showDialog("删除本地成功!", DialogCallback.INFO, "确定", null, new DialogCallback());
        }

    }

    static DeleteLocalCommand access(DeleteServerAction2 action) {
        return action.owner;
    }

    DeleteServerAction2(DeleteLocalCommand owner) {
        this.owner = owner;
    }
}
