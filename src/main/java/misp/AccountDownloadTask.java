/*
 * Downloads stored accounts from the server in batches until count entries have arrived or the
 * task is cancelled. Each entry is appended to the screen's account list and the progress bar
 * advances as it goes. Afterwards it opens either the stored-account list or, when listOnly is
 * false, an editor on a fresh StoredAccount, and then returns to main.
 */
package misp;

import java.util.Vector;
import unnamed.StoredAccount;
import unnamed.AccountBatchReply;
import unnamed.NetworkClient;
import unnamed.NextAccountsRequest;
import unnamed.ResponseHeader;
import unnamed.Task;

final class AccountDownloadTask extends Task {
    private final int count;
    private final boolean listOnly;
    private final MainCanvas screen;

    AccountDownloadTask(MainCanvas screen, int count, boolean listOnly) {
        this.screen = screen;
        this.count = count;
        this.listOnly = listOnly;
    }

    public final void execute() {
        screen.setProgressMax(count);
        // Each round sends one request and adds however many entries come back; a reply with no
        // entries leaves received unchanged, so another request follows.
        for (int received = 0; received < count && !cancelled; ) {
            NextAccountsRequest request = new NextAccountsRequest();
            NetworkClient.send(request);
            ResponseHeader header = NetworkClient.receiveHeader();
            int length = header.length;
            // The body read is the header length minus 12, so a header length of 100 reads 88
            // bytes.
            Vector accounts = new AccountBatchReply(NetworkClient.readBytes(length - 12)).parseEntries();
            for (int j = 0; j < accounts.size(); j++) {
                MainCanvas.getAccountsData(screen).addElement(accounts.elementAt(j));
            }

            received += accounts.size();
            screen.setProgress(screen.getProgress() + accounts.size());
        }

        if (listOnly) {
            screen.showStoredAccounts(true);
        } else {
            MainCanvas.setScreenId(screen, 10);
            MainCanvas.setAccountDraft(screen, new StoredAccount());
            screen.showAccountEditor(true);
        }
        screen.returnToMain();
    }
}
