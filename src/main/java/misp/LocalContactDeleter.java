package misp;

import java.util.Vector;
import unnamed.ActionCodes;
import unnamed.AppState;
import unnamed.ContactInfo;
import unnamed.Storage;
import unnamed.Task;

final class LocalContactDeleter extends Task {
    private final LocalDeleteCommand command;

    LocalContactDeleter(LocalDeleteCommand localDeleteCommand) {
        command = localDeleteCommand;
    }

    public final void execute() {
        int i = 0;
        for (int j = 0; j < AppState.contacts.size(); j++) {
            if (((ContactInfo) AppState.contacts.elementAt(j)).flagged) {
                i++;
            }
        }
        if (AppState.connected) {
            MainCanvas.setPendingList(LocalDeleteCommand.getOwner(command), new Vector());
            for (int k = 0; k < AppState.contacts.size(); k++) {
                if (((ContactInfo) AppState.contacts.elementAt(k)).flagged) {
                    MainCanvas.getPendingList(LocalDeleteCommand.getOwner(command)).addElement(((ContactInfo) AppState.contacts.elementAt(k)).name);
                }
            }
        }
        int l = 0;
        LocalDeleteCommand.getOwner(command).setProgressMax(i);
        Storage.openStore();
        for (int i1 = 0; !enabled && i1 < AppState.contacts.size(); i1++) {
            if (((ContactInfo) AppState.contacts.elementAt(i1)).flagged) {
                Storage.deleteRecord((ContactInfo) AppState.contacts.elementAt(i1));
                AppState.contacts.removeElementAt(i1);
                i1--;
                LocalDeleteCommand.getOwner(command).stepProgress();
                l++;
            }
        }
        Storage.closeStore();
        MainCanvas.getCheckList(LocalDeleteCommand.getOwner(command)).setItems(LocalDeleteCommand.getOwner(command).filterContactsByGroup(MainCanvas.getContactListView(LocalDeleteCommand.getOwner(command)).getSelectedTab()));
        MainCanvas.getCheckList(LocalDeleteCommand.getOwner(command)).reset();
        MainCanvas.getContactList(LocalDeleteCommand.getOwner(command)).reset();
        if (AppState.connected) {
            LocalDeleteCommand.getOwner(command).showDialog("已成功删除" + l + "个本地联系人,需要同步删除服务器吗?", ActionCodes.quaternaryCode, "确定", "取消", new DeleteAllTask(this));
        } else {
            LocalDeleteCommand.getOwner(command).showDialog("已成功删除" + l + "个联系人!", ActionCodes.tertiaryCode, "确定", null, new ActionCodes());
        }
    }

    static LocalDeleteCommand getCommand(LocalContactDeleter deleter) {
        return deleter.command;
    }
}
