package misp;

import unnamed.ActionHandler;

// 历史记录"返回": 回到主菜单(焦点在"历史操作")并释放历史列表
final class HistoryBackAction implements ActionHandler {
    private final MainCanvas owner;

    HistoryBackAction(MainCanvas owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.showMainMenu(7);
        owner.releaseHistory();
    }
}
