package misp;

import unnamed.DialogCallback;
import unnamed.AppState;
import unnamed.Contact2;
import unnamed.NamedAction;
import unnamed.Storage;

// 分组管理"编辑": 分组改名, 该组联系人随之改名
final class GroupRenameTask extends NamedAction {
    private final RenameGroupCommand owner;
    private final String oldName;
    private final String newName;

    GroupRenameTask(RenameGroupCommand owner, String message, String oldName, String newName) {
        super(message);
        this.owner = owner;
        this.oldName = oldName;
        this.newName = newName;
    }

    public final void execute() {
        MainCanvas screen = RenameGroupCommand.getOwner(owner);
        try {
            for (int i = 0; i < AppState.cachedList.size(); i++) {
                Contact2 contact = (Contact2) AppState.cachedList.elementAt(i);
                if (contact.group != null && contact.group.equals(oldName)) {
                    contact.group = newName;
                    Storage.updateRecord(contact);
                }
            }
            int index = AppState.pendingList.indexOf(oldName);
            if (index != -1) {
                AppState.pendingList.setElementAt(newName, index);
            }
            Storage.saveCategories(AppState.pendingList);
        } catch (Exception e) {
            screen.showDialog("更新本地数据库失败!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
        }
        MainCanvas.getGroupList(screen).setItems(screen.buildGroupItems());
    }
}
