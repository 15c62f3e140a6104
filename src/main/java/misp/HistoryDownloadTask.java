package misp;

import unnamed.DialogCallback;
import unnamed.Button;
import unnamed.NamedAction;

final class HistoryDownloadTask extends NamedAction {
    private final HistoryMenuItem item;

    HistoryDownloadTask(HistoryMenuItem historymenuitem, String s) {
        super(s);
        item = historymenuitem;
    }

    public final void execute() {
        if (MainCanvas.fetchHistory()) {
            HistoryMenuItem.access(item).showHistory();
            HistoryMenuItem.access(item).releaseMainMenu();
        } else {
            if (MainCanvas.getScreenId(HistoryMenuItem.access(item)) == 8 && !MainCanvas.isLoginShown(HistoryMenuItem.access(item))) {
                ((Button) MainCanvas.getMainMenuItems(HistoryMenuItem.access(item))[4]).setLabel("注册登录");
                ((Button) MainCanvas.getMainMenuItems(HistoryMenuItem.access(item))[4]).setIcon(MainCanvas.getMenuIcons(HistoryMenuItem.access(item))[4]);
            }
            HistoryMenuItem.access(item).showDialog("信息下载失败!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
        }
    }
}
