package misp;

import unnamed.ActionCodes;
import unnamed.AppState;

final class DeleteServerAction2 extends ActionCodes {
    final DeleteLocalCommand owner;

    public final void handleStart() {
        if (AppState.connected) {
            DeleteLocalCommand.getOwner(this.owner).showDialog("确认删除服务器吗?", ActionCodes.CONFIRM, "确定", "取消", new LocalDeleteTask(this));
        } else {
            DeleteLocalCommand.getOwner(this.owner).deleteSelectedContact();
            DeleteLocalCommand.getOwner(this.owner).showDialog("删除本地成功!", ActionCodes.INFO, "确定", null, new ActionCodes());
        }

    }

    static DeleteLocalCommand access(DeleteServerAction2 action) {
        return action.owner;
    }

    DeleteServerAction2(DeleteLocalCommand owner) {
        this.owner = owner;
    }
}
