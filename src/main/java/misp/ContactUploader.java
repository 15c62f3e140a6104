/*
 * Uploads either all loaded contacts or only the flagged ones, serializing each record into a byte
 * buffer. The buffer goes out as one packet whenever adding the next record would pass 4036 bytes,
 * and again at the last contact. Every send waits for a reply and throws on a nonzero status,
 * which the catch turns into a disconnect and a failure dialog. uploaded counts only records
 * actually sent; on cancel the loop stops and a slightly different success dialog reports that
 * count, handing itself to UploadDoneAction.
 */
package misp;

import java.io.ByteArrayOutputStream;
import unnamed.DialogCallback;
import unnamed.AppState;
import unnamed.ContactInfo;
import unnamed.UploadContactsRequest;
import unnamed.NetworkClient;
import unnamed.UploadReply;
import unnamed.Task;

final class ContactUploader extends Task {
    private final boolean uploadAll;
    private final MainCanvas screen;

    ContactUploader(MainCanvas mainCanvas, boolean uploadAll) {
        screen = mainCanvas;
        this.uploadAll = uploadAll;
    }

    public final void execute() {
        ByteArrayOutputStream batch = new ByteArrayOutputStream();
        // uploadCount is the number of records in the current buffer, while uploaded accumulates
        // the counts of packets already sent.
        int uploadCount = 0;
        try {
            int uploaded = 0;
            // The progress maximum matches the number of records that will be serialized: all
            // contacts, or just the flagged ones.
            if (uploadAll) {
                screen.setProgressMax(AppState.contacts.size());
            } else {
                int flaggedCount = 0;
                for (int j = 0; j < AppState.contacts.size(); j++) {
                    if (((ContactInfo) AppState.contacts.elementAt(j)).flagged) {
                        flaggedCount++;
                    }
                }
                screen.setProgressMax(flaggedCount);
            }
            for (int k = 0; k < AppState.contacts.size(); k++) {
                // Cancellation is checked before each contact; records still in the buffer when it
                // trips are neither sent nor counted.
                if (cancelled) {
                    break;
                }
                if (!(uploadAll || ((ContactInfo) AppState.contacts.elementAt(k)).flagged)) {
                    // A skipped record that is also the last one still flushes the buffer, so
                    // selections earlier in the list reach the server; if nothing was buffered, an
                    // empty packet with count 0 is sent.
                    if (k == AppState.contacts.size() - 1) {
                        new UploadContactsRequest(null, 1);
                        NetworkClient.sendRaw(UploadContactsRequest.buildPacket(uploadCount, batch.toByteArray()));
                        batch.reset();
                        uploaded += uploadCount;
                        uploadCount = 0;
                        int replyLength = NetworkClient.receiveHeader().length;
                        UploadReply uploadReply;
                        // The reply body length is the header length minus 12, for example 40
                        // bytes when the header says 52.
                        if ((uploadReply = new UploadReply(NetworkClient.readBytes(replyLength - 12))).getStatus() != 0) {
                            throw new RuntimeException("接收失败4" + uploadReply.getErrorCode());
                        }
                    }
                } else {
                    byte[] recordBytes = ContactInfo.serialize((ContactInfo) AppState.contacts.elementAt(k));
                    // send the pending batch first when this record would make the packet too large
                    if (batch.size() + recordBytes.length > 4036) {
                        new UploadContactsRequest(null, 1);
                        // For example, 4000 buffered bytes plus a 50-byte record give 4050, which
                        // is over 4036, so the 4000 bytes go out first and the record starts the
                        // next packet.
                        NetworkClient.sendRaw(UploadContactsRequest.buildPacket(uploadCount, batch.toByteArray()));
                        batch.reset();
                        uploaded += uploadCount;
                        uploadCount = 0;
                        int replyLength = NetworkClient.receiveHeader().length;
                        UploadReply uploadReply;
                        if ((uploadReply = new UploadReply(NetworkClient.readBytes(replyLength - 12))).getStatus() != 0) {
                            throw new RuntimeException("接收失败1" + uploadReply.getErrorCode());
                        }
                        batch.write(recordBytes);
                        uploadCount++;
                        screen.stepProgress();
                        // Here the buffer holds only the record just written, which is why this
                        // flush passes a count of 1 and adds 1 to uploaded.
                        if (k == AppState.contacts.size() - 1) {
                            new UploadContactsRequest(null, 1);
                            NetworkClient.sendRaw(UploadContactsRequest.buildPacket(1, batch.toByteArray()));
                            batch.reset();
                            uploaded++;
                            uploadCount = 0;
                            int lastReplyLength = NetworkClient.receiveHeader().length;
                            UploadReply lastReply;
                            if ((lastReply = new UploadReply(NetworkClient.readBytes(lastReplyLength - 12))).getStatus() != 0) {
                                throw new RuntimeException("接收失败2" + lastReply.getErrorCode());
                            }
                        }
                    } else {
                        // Records that fit are appended without sending; a buffer reaching exactly
                        // 4036 bytes still counts as fitting.
                        batch.write(recordBytes);
                        uploadCount++;
                        screen.stepProgress();
                        if (k == AppState.contacts.size() - 1) {
                            new UploadContactsRequest(null, 1);
                            NetworkClient.sendRaw(UploadContactsRequest.buildPacket(uploadCount, batch.toByteArray()));
                            batch.reset();
                            uploaded += uploadCount;
                            uploadCount = 0;
                            int replyLength = NetworkClient.receiveHeader().length;
                            UploadReply uploadReply;
                            if ((uploadReply = new UploadReply(NetworkClient.readBytes(replyLength - 12))).getStatus() != 0) {
                                throw new RuntimeException("接收失败3" + uploadReply.getErrorCode());
                            }
                        }
                    }
                }
            }
            batch.close();
            if (cancelled) {
                screen.showDialog("已成功上传" + uploaded + "个联系人!", DialogCallback.infoIcon, "确定", null, new UploadDoneAction(this));
            } else {
                screen.showDialog("成功上传" + uploaded + "个联系人!", DialogCallback.infoIcon, "确定", null, new UploadDoneAction(this));
            }
        } catch (Exception exception) {
            NetworkClient.disconnect();
            screen.showDialog("上传失败!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
        }
    }
}
