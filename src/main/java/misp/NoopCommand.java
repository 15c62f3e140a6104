package misp;

import unnamed.ActionCodes;

// "成功下载N个联系人!" 对话框: 只需关闭
final class NoopCommand extends ActionCodes {

    NoopCommand(ContactDownloadThread thread) {
    }

    public final void handleStart() {
    }
}
