package misp;

import unnamed.DialogCallback;

// 账号列表"删除账号"的确认对话框: 确定 -> 从服务器删除选中的账号
final class SubmitTask extends DialogCallback {
    private final MainCanvas screen;

    SubmitTask(MainCanvas screen) {
        this.screen = screen;
    }

    public final void onOk() {
        screen.runTask(new DeleteItemAction(this, "正在删除账号..."));
    }

    static MainCanvas getScreen(SubmitTask task) {
        return task.screen;
    }
}
