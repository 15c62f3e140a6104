package misp;

import unnamed.DialogCallback;

// "成功下载N个联系人!" 对话框: 只需关闭
final class NoopCommand extends DialogCallback {

    NoopCommand(ContactDownloadThread thread) {
    }

    public final void onOk() {
    }
}
