package misp;

import unnamed.ActionCodes;
import unnamed.AppState;

final class DeleteLocalConfirmAction extends ActionCodes {
    final DeleteLocalCommand owner;

    public final void handleStart() {
        if (AppState.connected) {
            DeleteLocalCommand.getOwner(this.owner).showDialog("确认删除服务器吗?", ActionCodes.CONFIRM, "确定", "取消", new DeleteServerConfirmAction(this));
        } else {
            DeleteLocalCommand.getOwner(this.owner).deleteSelectedContact();
            DeleteLocalCommand.getOwner(this.owner).showDialog("删除本地成功!", ActionCodes.INFO, "确定", null, new ActionCodes());
        }

    }

    static DeleteLocalCommand access(DeleteLocalConfirmAction action) {
        return action.owner;
    }

    DeleteLocalConfirmAction(DeleteLocalCommand owner) {
        this.owner = owner;
    }
}
