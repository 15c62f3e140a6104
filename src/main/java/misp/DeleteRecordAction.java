package misp;

import java.util.Vector;
import unnamed.DialogCallback;
import unnamed.NamedAction;
import unnamed.NetworkClient;

final class DeleteRecordAction extends NamedAction {
    private final DeleteLocalTask owner;

    public final void execute() {
        if (MainCanvas.validateAccount(ConfirmDeleteDialog.getOwner(DeleteServerAction.getOwner(DeleteLocalTask.getOwner(this.owner))).deleteSelectedContact())) {
            String keyword = MainCanvas.getSearchField(ConfirmDeleteDialog.getOwner(DeleteServerAction.getOwner(DeleteLocalTask.getOwner(this.owner)))).getText();
            Vector results = ConfirmDeleteDialog.getOwner(DeleteServerAction.getOwner(DeleteLocalTask.getOwner(this.owner))).searchContacts(keyword);
            MainCanvas.getContactList(ConfirmDeleteDialog.getOwner(DeleteServerAction.getOwner(DeleteLocalTask.getOwner(this.owner)))).setItems(results);
            ConfirmDeleteDialog.getOwner(DeleteServerAction.getOwner(DeleteLocalTask.getOwner(this.owner))).showDialog("删除成功!", DialogCallback.INFO, "确定", null, new DialogCallback());
        } else {
            NetworkClient.disconnect();
            String keyword = MainCanvas.getSearchField(ConfirmDeleteDialog.getOwner(DeleteServerAction.getOwner(DeleteLocalTask.getOwner(this.owner)))).getText();
            Vector results = ConfirmDeleteDialog.getOwner(DeleteServerAction.getOwner(DeleteLocalTask.getOwner(this.owner))).searchContacts(keyword);
            MainCanvas.getContactList(ConfirmDeleteDialog.getOwner(DeleteServerAction.getOwner(DeleteLocalTask.getOwner(this.owner)))).setItems(results);
            ConfirmDeleteDialog.getOwner(DeleteServerAction.getOwner(DeleteLocalTask.getOwner(this.owner))).showDialog("删除失败!", DialogCallback.ERROR, "确定", null, new DialogCallback());
        }

    }

    DeleteRecordAction(DeleteLocalTask owner, String message) {
        super(message);
        this.owner = owner;
    }
}
