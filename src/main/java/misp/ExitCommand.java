package misp;

import unnamed.DialogCallback;
import unnamed.ActionHandler;

// 主菜单右软键"退出": 确认后退出程序
final class ExitCommand implements ActionHandler {
    private final MainCanvas owner;

    ExitCommand(MainCanvas owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.showDialog("确认退出吗?", DialogCallback.confirmIcon, "确定", "取消", new ExitAction(this));
    }
}
