/*
 * Fetches the contact list from the server over NetworkClient and replaces the local copy with it.
 * execute first asks for a total count, then keeps requesting batches until that total is reached
 * or the task's cancelled flag is set, collecting every item in memory. Only a complete download
 * touches Storage and the shared AppState contact and group lists, while an empty or cancelled
 * download just shows a dialog. Any exception, including a non-zero status in the count reply,
 * disconnects the client and shows the failure dialog.
 */
package misp;

import java.util.Vector;
import unnamed.DialogCallback;
import unnamed.AppState;
import unnamed.ContactInfo;
import unnamed.NetworkClient;
import unnamed.NextContactsRequest;
import unnamed.ContactBatchReply;
import unnamed.ResponseHeader;
import unnamed.ContactCountReply;
import unnamed.ContactCountRequest;
import unnamed.Storage;
import unnamed.Task;

/**
 * Task that downloads the contact list from the server.
 */
final class ContactDownloadTask extends Task {
    private final MainCanvas owner;

    ContactDownloadTask(MainCanvas owner) {
        this.owner = owner;
    }

    /**
     * Executes the download: sends request, receives contact count,
     * downloads all records, saves them to local database.
     */
    public final void execute() {
        try {
            Vector downloadedContacts = new Vector();
            int totalDownloaded = 0;
            ContactCountRequest request = new ContactCountRequest();
            NetworkClient.send(request);
            ResponseHeader respHeader = NetworkClient.receiveHeader();
            // The payload length is the header's length field minus 12, and exactly that many
            // bytes are read and parsed as the count reply.
            int dataLen = respHeader.length - 12;
            byte[] dataBytes = NetworkClient.readBytes(dataLen);
            ContactCountReply countResponse = new ContactCountReply(dataBytes);
            if (countResponse.getStatus() != 0) {
                // A non-zero status becomes an exception so it takes the catch path below:
                // disconnect plus the failure dialog.
                throw new RuntimeException();
            }
            if (countResponse.getStatus() == 0 && countResponse.count == 0) {
                owner.showDialog("无下载内容", DialogCallback.warningIcon, "确定", null, new DialogCallback());
                return;
            }
            // The total sets the progress bar maximum and is also the loop's stop condition.
            int totalCount = countResponse.count;
            owner.setProgressMax(totalCount);
            // Progress is summed from each batch's count field, while the stored elements come
            // from its items array. For example, a total of 120 delivered as batches of 50, 50 and
            // 20 ends after three requests.
            while (!cancelled && totalDownloaded < totalCount) {
                NextContactsRequest recordRequest = new NextContactsRequest();
                NetworkClient.send(recordRequest);
                ResponseHeader batchHeader = NetworkClient.receiveHeader();
                int batchDataLen = batchHeader.length - 12;
                byte[] batchData = NetworkClient.readBytes(batchDataLen);
                ContactBatchReply batch = new ContactBatchReply(batchData);
                totalDownloaded += batch.count;
                for (int i = 0; i < batch.items.length; i++) {
                    downloadedContacts.addElement(batch.items[i]);
                }
                owner.setProgress(totalDownloaded);
            }
            if (totalDownloaded < totalCount) { // cancelled: the local contacts stay
                owner.showDialog("已中断操作", DialogCallback.infoIcon, "确定", null, new DialogCallback());
                return;
            }
            owner.setProgressTitle("正在更新数据库...");
            owner.hideCancelButton();
            // Local storage is cleared only after every batch has arrived, so a failure or cancel
            // during the download leaves it as it was.
            Storage.deleteAll();
            Storage.saveAll(downloadedContacts);
            AppState.contacts = downloadedContacts;
            // The group list is rebuilt from scratch with "全部" at index 0, followed by each
            // distinct trimmed group name in first-seen order.
            AppState.groups = new Vector();
            AppState.groups.insertElementAt("全部", 0);
            for (int j = 0; j < downloadedContacts.size(); j++) {
                String groupName;
                if ((groupName = ((ContactInfo) downloadedContacts.elementAt(j)).group) != null) {
                    if (AppState.groups.size() == 0) {
                        if (!groupName.trim().equals("全部")) {
                            AppState.groups.addElement(groupName.trim());
                        }
                    } else {
                        int k;
                        // The scan stops at the first equal entry. If it reaches the last entry
                        // without a match, the name is appended, and the next comparison hits that
                        // new entry and ends the loop. For example, with groups [全部], the name " A
                        // " appends "A", and a later "A" stops at index 1 without adding anything.
                        for (k = 0; k < AppState.groups.size() && !groupName.trim().equals((String) AppState.groups.elementAt(k)); k++) {
                            if (k == AppState.groups.size() - 1) {
                                AppState.groups.addElement(groupName.trim());
                            }
                        }
                    }
                }
            }
            Storage.saveCategories(AppState.groups);
            // The user name and password held in AppState are saved together with the new contacts
            // and groups.
            Storage.saveSettings(AppState.userName, AppState.password);
            // The reported count is the sum of the batch counts, which the loop guarantees is at
            // least the server's total.
            owner.showDialog(new StringBuffer().append("成功下载").append(totalDownloaded).append("个联系人!").toString(),
                    DialogCallback.infoIcon, "确定", null, new DownloadDoneAction(this));
        } catch (Exception e) {
            NetworkClient.disconnect();
            owner.showDialog("下载失败!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
        }
    }
}
