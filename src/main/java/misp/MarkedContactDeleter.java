package misp;

import java.util.Vector;
import unnamed.DialogCallback;
import unnamed.AppState;
import unnamed.ContactInfo;
import unnamed.Storage;
import unnamed.Task;

final class MarkedContactDeleter extends Task {
    private final DeleteMarkedCommand command;

    MarkedContactDeleter(DeleteMarkedCommand command) {
        this.command = command;
    }

    public final void execute() {
        int markedCount = 0;
        for (int j = 0; j < AppState.contacts.size(); j++) {
            if (((ContactInfo) AppState.contacts.elementAt(j)).flagged) {
                markedCount++;
            }
        }
        if (AppState.connected) {
            MainCanvas.setPendingList(DeleteMarkedCommand.getOwner(command), new Vector());
            for (int k = 0; k < AppState.contacts.size(); k++) {
                if (((ContactInfo) AppState.contacts.elementAt(k)).flagged) {
                    MainCanvas.getPendingList(DeleteMarkedCommand.getOwner(command)).addElement(((ContactInfo) AppState.contacts.elementAt(k)).name);
                }
            }
        }
        int deletedCount = 0;
        DeleteMarkedCommand.getOwner(command).setProgressMax(markedCount);
        Storage.openStore();
        for (int i = 0; !cancelled && i < AppState.contacts.size(); i++) {
            if (((ContactInfo) AppState.contacts.elementAt(i)).flagged) {
                Storage.deleteRecord((ContactInfo) AppState.contacts.elementAt(i));
                AppState.contacts.removeElementAt(i);
                i--;
                DeleteMarkedCommand.getOwner(command).stepProgress();
                deletedCount++;
            }
        }
        Storage.closeStore();
        MainCanvas.getCheckList(DeleteMarkedCommand.getOwner(command)).setItems(DeleteMarkedCommand.getOwner(command).filterContactsByGroup(MainCanvas.getGroupTabs(DeleteMarkedCommand.getOwner(command)).getSelectedTab()));
        MainCanvas.getCheckList(DeleteMarkedCommand.getOwner(command)).reset();
        MainCanvas.getContactList(DeleteMarkedCommand.getOwner(command)).reset();
        if (AppState.connected) {
            DeleteMarkedCommand.getOwner(command).showDialog("已成功删除" + deletedCount + "个本地联系人,需要同步删除服务器吗?", DialogCallback.confirmIcon, "确定", "取消", new MarkedServerDeleteConfirmAction(this));
        } else {
            DeleteMarkedCommand.getOwner(command).showDialog("已成功删除" + deletedCount + "个联系人!", DialogCallback.infoIcon, "确定", null, new DialogCallback());
        }
    }

    static DeleteMarkedCommand getCommand(MarkedContactDeleter deleter) {
        return deleter.command;
    }
}
