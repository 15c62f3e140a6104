package misp;

import java.util.Vector;
import unnamed.DialogCallback;

// 搜索结果"删除"的第二个对话框"确认删除服务器吗?": 确定 -> 本地和服务器都删除, 取消 -> 只删除本地
final class SearchDeleteServerConfirmAction extends DialogCallback {
    private final SearchDeleteLocalConfirmAction owner;

    SearchDeleteServerConfirmAction(SearchDeleteLocalConfirmAction owner) {
        this.owner = owner;
    }

    public final void onOk() {
        SearchDeleteCommand.getOwner(SearchDeleteLocalConfirmAction.getOwner(owner)).runTask(new SearchServerDeleteTask(this, "正在请求服务器..."));
    }

    public final void onCancel() {
        MainCanvas screen = SearchDeleteCommand.getOwner(SearchDeleteLocalConfirmAction.getOwner(owner));
        screen.deleteSelectedContact();
        String keyword = MainCanvas.getSearchField(screen).getText();
        Vector results = screen.searchContacts(keyword);
        MainCanvas.getContactList(screen).setItems(results);
        screen.showDialog("删除本地成功!", DialogCallback.infoIcon, "确定", null, new DialogCallback());
    }

    static SearchDeleteLocalConfirmAction getOwner(SearchDeleteServerConfirmAction action) {
        return action.owner;
    }
}
