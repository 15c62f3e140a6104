package misp;

import unnamed.ActionCodes;

// "成功下载N个联系人!" 对话框: 只需关闭
final class DownloadDoneAction extends ActionCodes {

    DownloadDoneAction(ContactDownloadTask thread) {
    }

    public final void handleStart() {
    }
}
