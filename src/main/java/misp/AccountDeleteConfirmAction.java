package misp;

import unnamed.DialogCallback;

// 账号列表"删除账号"的确认对话框: 确定 -> 从服务器删除选中的账号
final class AccountDeleteConfirmAction extends DialogCallback {
    private final MainCanvas screen;

    AccountDeleteConfirmAction(MainCanvas screen) {
        this.screen = screen;
    }

    public final void onOk() {
        screen.runTask(new AccountDeleteTask(this, "正在删除账号..."));
    }

    static MainCanvas getScreen(AccountDeleteConfirmAction action) {
        return action.screen;
    }
}
