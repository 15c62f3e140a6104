package misp;

import unnamed.ActionCodes;
import unnamed.AppState;
import unnamed.ContactInfo;
import unnamed.NamedAction;
import unnamed.ScrollList;
import unnamed.Storage;

// 分组管理"删除": 从分组列表中删除该分组, 该组联系人变为未分组
final class DeleteTask extends NamedAction {
    private final UpdateDatabaseCommand owner;
    private final String groupName;

    DeleteTask(UpdateDatabaseCommand owner, String message, String groupName) {
        super(message);
        this.owner = owner;
        this.groupName = groupName;
    }

    public final void execute() {
        MainCanvas screen = UpdateDatabaseCommand.getOwner(owner);
        try {
            for (int i = 0; i < AppState.cachedList.size(); i++) {
                ContactInfo contact = (ContactInfo) AppState.cachedList.elementAt(i);
                if (contact.group != null && contact.group.equals(groupName)) {
                    contact.group = null;
                    Storage.updateRecord(contact);
                }
            }
            AppState.pendingList.removeElement(groupName);
            Storage.saveCategories(AppState.pendingList);
        } catch (Exception e) {
            screen.showDialog("更新本地数据库失败!", ActionCodes.secondaryCode, "确定", null, new ActionCodes());
        }
        // 联系人列表的分组标签也可能选中了被删除的分组, 回到"全部"
        MainCanvas.getContactListView(screen).setTabs(AppState.pendingList);
        ScrollList groupList = MainCanvas.getGroupList(screen);
        groupList.setItems(screen.buildGroupItems());
        if (groupList.getSelectedIndex() >= AppState.pendingList.size()) {
            groupList.scrollUp();
        }
    }
}
