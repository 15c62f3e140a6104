package misp;

import unnamed.DialogCallback;
import unnamed.AppState;
import unnamed.ContactInfo;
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
            for (int i = 0; i < AppState.contacts.size(); i++) {
                ContactInfo contact = (ContactInfo) AppState.contacts.elementAt(i);
                if (contact.group != null && contact.group.equals(oldName)) {
                    contact.group = newName;
                    Storage.updateRecord(contact);
                }
            }
            int index = AppState.groups.indexOf(oldName);
            if (index != -1) {
                AppState.groups.setElementAt(newName, index);
            }
            Storage.saveCategories(AppState.groups);
        } catch (Exception e) {
            screen.showDialog("更新本地数据库失败!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
        }
        MainCanvas.getGroupList(screen).setItems(screen.buildGroupItems());
    }
}
