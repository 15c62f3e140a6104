package misp;

import java.io.ByteArrayOutputStream;
import unnamed.DialogCallback;
import unnamed.AppState;
import unnamed.Contact2;
import unnamed.ContentPacket;
import unnamed.NetworkClient;
import unnamed.ResponseHeader2;
import unnamed.Task;

final class ContactUploader extends Task {
    private final boolean uploadAll;
    private final MainCanvas screen;

    ContactUploader(MainCanvas mainCanvas, boolean flag) {
        screen = mainCanvas;
        uploadAll = flag;
    }

    public final void execute() {
        ByteArrayOutputStream batch = new ByteArrayOutputStream();
        int uploadCount = 0;
        try {
            int i = 0;
            if (uploadAll) {
                screen.setProgressMax(AppState.cachedList.size());
            } else {
                int flaggedCount = 0;
                for (int j = 0; j < AppState.cachedList.size(); j++) {
                    if (((Contact2) AppState.cachedList.elementAt(j)).flagged) {
                        flaggedCount++;
                    }
                }
                screen.setProgressMax(flaggedCount);
            }
            for (int k = 0; k < AppState.cachedList.size(); k++) {
                if (cancelled) {
                    break;
                }
                if (!(uploadAll || ((Contact2) AppState.cachedList.elementAt(k)).flagged)) {
                    if (k == AppState.cachedList.size() - 1) {
                        new ContentPacket(null, 1);
                        NetworkClient.sendRaw(ContentPacket.buildPacket(uploadCount, batch.toByteArray()));
                        batch.reset();
                        i += uploadCount;
                        uploadCount = 0;
                        int l = NetworkClient.receiveHeader().type;
                        ResponseHeader2 responseheader2;
                        if ((responseheader2 = new ResponseHeader2(NetworkClient.readBytes(l - 12))).getFirstValue() != 0) {
                            throw new RuntimeException("接收失败4" + responseheader2.getSecondValue());
                        }
                    }
                } else {
                    byte[] recordBytes = Contact2.serialize((Contact2) AppState.cachedList.elementAt(k));
                    // send the pending batch first when this record would make the packet too large
                    if (batch.size() + recordBytes.length > 4036) {
                        new ContentPacket(null, 1);
                        NetworkClient.sendRaw(ContentPacket.buildPacket(uploadCount, batch.toByteArray()));
                        batch.reset();
                        i += uploadCount;
                        uploadCount = 0;
                        int i1 = NetworkClient.receiveHeader().type;
                        ResponseHeader2 responseheader2p;
                        if ((responseheader2p = new ResponseHeader2(NetworkClient.readBytes(i1 - 12))).getFirstValue() != 0) {
                            throw new RuntimeException("接收失败1" + responseheader2p.getSecondValue());
                        }
                        batch.write(recordBytes);
                        uploadCount++;
                        screen.stepProgress();
                        if (k == AppState.cachedList.size() - 1) {
                            new ContentPacket(null, 1);
                            NetworkClient.sendRaw(ContentPacket.buildPacket(1, batch.toByteArray()));
                            batch.reset();
                            i++;
                            uploadCount = 0;
                            int j1 = NetworkClient.receiveHeader().type;
                            ResponseHeader2 responseheader2q;
                            if ((responseheader2q = new ResponseHeader2(NetworkClient.readBytes(j1 - 12))).getFirstValue() != 0) {
                                throw new RuntimeException("接收失败2" + responseheader2q.getSecondValue());
                            }
                        }
                    } else {
                        batch.write(recordBytes);
                        uploadCount++;
                        screen.stepProgress();
                        if (k == AppState.cachedList.size() - 1) {
                            new ContentPacket(null, 1);
                            NetworkClient.sendRaw(ContentPacket.buildPacket(uploadCount, batch.toByteArray()));
                            batch.reset();
                            i += uploadCount;
                            uploadCount = 0;
                            int l1 = NetworkClient.receiveHeader().type;
                            ResponseHeader2 responseheader2r;
                            if ((responseheader2r = new ResponseHeader2(NetworkClient.readBytes(l1 - 12))).getFirstValue() != 0) {
                                throw new RuntimeException("接收失败3" + responseheader2r.getSecondValue());
                            }
                        }
                    }
                }
            }
            batch.close();
            if (cancelled) {
                screen.showDialog("已成功上传" + i + "个联系人!", DialogCallback.infoIcon, "确定", null, new UploadDoneAction(this));
            } else {
                screen.showDialog("成功上传" + i + "个联系人!", DialogCallback.infoIcon, "确定", null, new UploadDoneAction(this));
            }
        } catch (Exception exception) {
            NetworkClient.disconnect();
            screen.showDialog("上传失败!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
        }
    }
}
