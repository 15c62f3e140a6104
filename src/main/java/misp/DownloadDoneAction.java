package misp;

import unnamed.DialogCallback;

// "成功下载N个联系人!" 对话框: 只需关闭
final class DownloadDoneAction extends DialogCallback {

    DownloadDoneAction(ContactDownloadTask task) {
    }

    public final void onOk() {
    }
}
