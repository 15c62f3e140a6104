package misp;

import unnamed.ActionCodes;
import unnamed.Button;
import unnamed.NamedAction;

final class InfoDownloadRetry extends NamedAction {
    private final HistoryMenuItem item;

    InfoDownloadRetry(HistoryMenuItem historymenuitem, String s) {
        super(s);
        item = historymenuitem;
    }

    public final void execute() {
        if (MainCanvas.loadGroupNames()) {
            HistoryMenuItem.getOwner(item).updateLoginState();
            HistoryMenuItem.getOwner(item).showHome();
        } else {
            if (MainCanvas.getScreenId(HistoryMenuItem.getOwner(item)) == 8 && !MainCanvas.isLoginShown(HistoryMenuItem.getOwner(item))) {
                ((Button) MainCanvas.getMainMenuItems(HistoryMenuItem.getOwner(item))[4]).setLabel("注册登录");
                ((Button) MainCanvas.getMainMenuItems(HistoryMenuItem.getOwner(item))[4]).setIcon(MainCanvas.getMenuIcons(HistoryMenuItem.getOwner(item))[4]);
            }
            HistoryMenuItem.getOwner(item).showDialog("信息下载失败!", ActionCodes.secondaryCode, "确定", null, new ActionCodes());
        }
    }
}
