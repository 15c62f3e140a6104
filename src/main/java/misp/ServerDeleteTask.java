/*
 * Named action that deletes the selected contact locally, passes the result to the server delete
 * call, and reports success or failure in a dialog.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.NamedAction;
import unnamed.NetworkClient;

final class ServerDeleteTask extends NamedAction {
    private final DeleteServerConfirmAction owner;

    ServerDeleteTask(DeleteServerConfirmAction owner, String message) {
        super(message);
        this.owner = owner;
    }

    public final void execute() {
        // The local delete runs first and unconditionally, so the contact is gone locally even
        // when the server call fails. On failure the network connection is also closed.
        if (MainCanvas.deleteContactOnServer(DeleteServerConfirmAction.getOwner(owner).owner.owner.deleteSelectedContact())) {
            DeleteServerConfirmAction.getOwner(owner).owner.owner.showDialog("删除成功!", DialogCallback.infoIcon, "确定", null, new DialogCallback());
        } else {
            NetworkClient.disconnect();
            DeleteServerConfirmAction.getOwner(owner).owner.owner.showDialog("删除失败!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
        }
    }
}
