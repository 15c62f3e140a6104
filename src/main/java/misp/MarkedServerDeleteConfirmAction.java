package misp;

import unnamed.DialogCallback;

// "已成功删除N个本地联系人,需要同步删除服务器吗?": 确定 -> 分批删除服务器上的这些联系人, 取消 -> 丢弃待删名单
final class MarkedServerDeleteConfirmAction extends DialogCallback {
    private final MarkedContactDeleter owner;

    MarkedServerDeleteConfirmAction(MarkedContactDeleter owner) {
        this.owner = owner;
    }

    public final void onOk() {
        MainCanvas screen = DeleteMarkedCommand.getOwner(MarkedContactDeleter.getCommand(owner));
        screen.startProgress("正在删除服务器联系人...", new ServerContactDeleter(screen, MainCanvas.getPendingList(screen)));
    }

    public final void onCancel() {
        MainCanvas.setPendingList(DeleteMarkedCommand.getOwner(MarkedContactDeleter.getCommand(owner)), null);
    }
}
