package misp;

import java.util.Vector;
import unnamed.DialogCallback;
import unnamed.NamedAction;
import unnamed.NetworkClient;

final class SearchServerDeleteTask extends NamedAction {
    private final SearchDeleteServerConfirmAction owner;

    public final void execute() {
        if (MainCanvas.deleteContactOnServer(SearchDeleteCommand.getOwner(SearchDeleteLocalConfirmAction.getOwner(SearchDeleteServerConfirmAction.getOwner(this.owner))).deleteSelectedContact())) {
            String keyword = MainCanvas.getSearchField(SearchDeleteCommand.getOwner(SearchDeleteLocalConfirmAction.getOwner(SearchDeleteServerConfirmAction.getOwner(this.owner)))).getText();
            Vector results = SearchDeleteCommand.getOwner(SearchDeleteLocalConfirmAction.getOwner(SearchDeleteServerConfirmAction.getOwner(this.owner))).searchContacts(keyword);
            MainCanvas.getContactList(SearchDeleteCommand.getOwner(SearchDeleteLocalConfirmAction.getOwner(SearchDeleteServerConfirmAction.getOwner(this.owner)))).setItems(results);
            SearchDeleteCommand.getOwner(SearchDeleteLocalConfirmAction.getOwner(SearchDeleteServerConfirmAction.getOwner(this.owner))).showDialog("删除成功!", DialogCallback.infoIcon, "确定", null, new DialogCallback());
        } else {
            NetworkClient.disconnect();
            String keyword = MainCanvas.getSearchField(SearchDeleteCommand.getOwner(SearchDeleteLocalConfirmAction.getOwner(SearchDeleteServerConfirmAction.getOwner(this.owner)))).getText();
            Vector results = SearchDeleteCommand.getOwner(SearchDeleteLocalConfirmAction.getOwner(SearchDeleteServerConfirmAction.getOwner(this.owner))).searchContacts(keyword);
            MainCanvas.getContactList(SearchDeleteCommand.getOwner(SearchDeleteLocalConfirmAction.getOwner(SearchDeleteServerConfirmAction.getOwner(this.owner)))).setItems(results);
            SearchDeleteCommand.getOwner(SearchDeleteLocalConfirmAction.getOwner(SearchDeleteServerConfirmAction.getOwner(this.owner))).showDialog("删除失败!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
        }

    }

    SearchServerDeleteTask(SearchDeleteServerConfirmAction owner, String message) {
        super(message);
        this.owner = owner;
    }
}
