package misp;

import unnamed.DialogCallback;
import unnamed.AppState;
import unnamed.ContactInfo;
import unnamed.NamedAction;
import unnamed.ScrollList;
import unnamed.Storage;

// 分组管理"删除": 从分组列表中删除该分组, 该组联系人变为未分组
final class GroupDeleteTask extends NamedAction {
    private final DeleteGroupCommand owner;
    private final String groupName;

    GroupDeleteTask(DeleteGroupCommand owner, String message, String groupName) {
        super(message);
        this.owner = owner;
        this.groupName = groupName;
    }

    public final void execute() {
        MainCanvas screen = DeleteGroupCommand.getOwner(owner);
        try {
            for (int i = 0; i < AppState.contacts.size(); i++) {
                ContactInfo contact = (ContactInfo) AppState.contacts.elementAt(i);
                if (contact.group != null && contact.group.equals(groupName)) {
                    contact.group = null;
                    Storage.updateRecord(contact);
                }
            }
            AppState.groups.removeElement(groupName);
            Storage.saveCategories(AppState.groups);
        } catch (Exception e) {
            screen.showDialog("更新本地数据库失败!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
        }
        // 联系人列表的分组标签也可能选中了被删除的分组, 回到"全部"
        MainCanvas.getGroupTabs(screen).setTabs(AppState.groups);
        ScrollList groupList = MainCanvas.getGroupList(screen);
        groupList.setItems(screen.buildGroupItems());
        if (groupList.getSelectedIndex() >= AppState.groups.size()) {
            groupList.scrollUp();
        }
    }
}
