/*
 * Fetches history through MainCanvas.fetchHistory and, on success, shows it on the menu item's
 * owner screen and releases the main menu.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.Button;
import unnamed.NamedAction;

final class HistoryDownloadTask extends NamedAction {
    private final HistoryMenuItem item;

    HistoryDownloadTask(HistoryMenuItem item, String message) {
        super(message);
        this.item = item;
    }

    public final void execute() {
        if (MainCanvas.fetchHistory()) {
            HistoryMenuItem.getOwner(item).showHistory();
            HistoryMenuItem.getOwner(item).releaseMainMenu();
        } else {
            // On failure, while the screen id is 8 and the login view is not shown, the fifth
            // main-menu button has its label and icon reset before the error dialog.
            if (MainCanvas.getScreenId(HistoryMenuItem.getOwner(item)) == 8 && !MainCanvas.isLoginShown(HistoryMenuItem.getOwner(item))) {
                ((Button) MainCanvas.getMainMenuItems(HistoryMenuItem.getOwner(item))[4]).setLabel("注册登录");
                ((Button) MainCanvas.getMainMenuItems(HistoryMenuItem.getOwner(item))[4]).setIcon(MainCanvas.getMenuIcons(HistoryMenuItem.getOwner(item))[4]);
            }
            HistoryMenuItem.getOwner(item).showDialog("信息下载失败!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
        }
    }
}
