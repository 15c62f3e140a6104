/*
 * Deletes the given names from the server in batches, tracking with offset how many have been
 * confirmed and updating progress after each batch. Cancellation sends whatever the current batch
 * holds and then stops. Every exit path clears the screen's pending list, and an exception also
 * disconnects.
 */
package misp;

import java.util.Vector;
import unnamed.DialogCallback;
import unnamed.NetworkClient;
import unnamed.Task;

final class ServerContactDeleter extends Task {
    private final MainCanvas screen;
    private final Vector names;

    ServerContactDeleter(MainCanvas mainCanvas, Vector names) {
        screen = mainCanvas;
        this.names = names;
    }

    public final void execute() {
        screen.setProgressMax(names.size());
        int offset = 0;
        Vector batch = new Vector();
        try {
            // contacts are sent to the server in batches of at most 80
            for (int j = 0; j < names.size(); j++) {
                batch.addElement(names.elementAt(offset + j));
                // For 100 names, the first flush is at j == 79 with names 0..79, and offset
                // becomes 79. j is reset to 0 and the loop's increment makes it 1, so the next
                // batch covers names 80..99 and flushes at j == 20. Offset then becomes 99, which
                // reports 100 deleted.
                if (j == names.size() - offset - 1 || j == 79) {
                    if (MainCanvas.deleteContactsOnServerOf(screen, batch)) {
                        offset += j;
                        j = 0;
                        batch.removeAllElements();
                        screen.setProgress(offset);
                        if (j == names.size() - offset - 1) {
                            MainCanvas.setPendingList(screen, null);
                            screen.showDialog("已成功删除服务器" + (offset + 1) + "个联系人", DialogCallback.infoIcon, "确定", null, new DialogCallback());
                            break;
                        }
                    } else {
                        MainCanvas.setPendingList(screen, null);
                        screen.showDialog("网络失败,已删除服务器" + (offset == 0 ? 0 : offset + 1) + "个联系人", DialogCallback.errorIcon, "确定", null, new DialogCallback());
                        break;
                    }
                } else if (cancelled) {
                    if (MainCanvas.deleteContactsOnServerOf(screen, batch)) {
                        MainCanvas.setPendingList(screen, null);
                        screen.showDialog("已成功删除服务器" + (offset + j + 1) + "个联系人", DialogCallback.infoIcon, "确定", null, new DialogCallback());
                        break;
                    } else {
                        MainCanvas.setPendingList(screen, null);
                        screen.showDialog("网络失败,已删除服务器" + (offset == 0 ? 0 : offset + 1) + "个联系人", DialogCallback.errorIcon, "确定", null, new DialogCallback());
                        break;
                    }
                }
            }
            // With an empty list the loop never runs and no dialog is shown.
            MainCanvas.setPendingList(screen, null);
        } catch (Exception exception) {
            NetworkClient.disconnect();
            MainCanvas.setPendingList(screen, null);
            screen.showDialog("删除失败!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
        }
    }
}
