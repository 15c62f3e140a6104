package misp;

import java.util.Vector;
import unnamed.DialogCallback;
import unnamed.NetworkClient;
import unnamed.Task;

final class ServerContactDeleter extends Task {
    private final MainCanvas screen;
    private final Vector contacts;

    ServerContactDeleter(MainCanvas mainCanvas, Vector names) {
        screen = mainCanvas;
        contacts = names;
    }

    public final void execute() {
        screen.setProgressMax(contacts.size());
        int i = 0;
        Vector vector = new Vector();
        try {
            // contacts are sent to the server in batches of at most 80
            for (int j = 0; j < contacts.size(); j++) {
                vector.addElement(contacts.elementAt(i + j));
                if (j == contacts.size() - i - 1 || j == 79) {
                    if (MainCanvas.deleteContactsOnServerOf(screen, vector)) {
                        i += j;
                        j = 0;
                        vector.removeAllElements();
                        screen.setProgress(i);
                        if (j == contacts.size() - i - 1) {
                            MainCanvas.setPendingList(screen, null);
                            screen.showDialog("已成功删除服务器" + (i + 1) + "个联系人", DialogCallback.infoIcon, "确定", null, new DialogCallback());
                            break;
                        }
                    } else {
                        MainCanvas.setPendingList(screen, null);
                        screen.showDialog("网络失败,已删除服务器" + (i == 0 ? 0 : i + 1) + "个联系人", DialogCallback.errorIcon, "确定", null, new DialogCallback());
                        break;
                    }
                } else if (cancelled) {
                    if (MainCanvas.deleteContactsOnServerOf(screen, vector)) {
                        MainCanvas.setPendingList(screen, null);
                        screen.showDialog("已成功删除服务器" + (i + j + 1) + "个联系人", DialogCallback.infoIcon, "确定", null, new DialogCallback());
                        break;
                    } else {
                        MainCanvas.setPendingList(screen, null);
                        screen.showDialog("网络失败,已删除服务器" + (i == 0 ? 0 : i + 1) + "个联系人", DialogCallback.errorIcon, "确定", null, new DialogCallback());
                        break;
                    }
                }
            }
            MainCanvas.setPendingList(screen, null);
        } catch (Exception exception) {
            NetworkClient.disconnect();
            MainCanvas.setPendingList(screen, null);
            screen.showDialog("删除失败!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
        }
    }
}
