/*
 * Draws and handles the storage menu list. Each item is a String array: its first entry is drawn
 * beside the icon and its second sits on a lower line. Activation dispatches on the selected
 * index, and statistics, upload and download each require a login.
 */
package misp;

import javax.microedition.lcdui.Graphics;
import unnamed.DialogCallback;
import unnamed.AppDisplay;
import unnamed.ScrollList;

final class StorageMenuRenderer extends ScrollList {
    private final MainCanvas screen;

    StorageMenuRenderer(MainCanvas mainCanvas) {
        screen = mainCanvas;
    }

    public final void paintItem(Graphics graphics, Object item, int x, int y, int rowHeight, boolean selected) {
        graphics.drawImage(MainCanvas.getStorageMenuIcon(screen), x + 8, y + 5, Graphics.LEFT | Graphics.TOP);
        if (selected) {
            graphics.setColor(0x1f6cfc);
            // The highlight bar starts at a fixed x of 8 rather than the item's x and spans the
            // screen width minus 20; its height is the font height plus 6.
            graphics.fillRect(8, y + 25, AppDisplay.screenWidth - 20, AppDisplay.fontHeight + 2 * 3);
        }
        if (selected) {
            graphics.setColor(0xa4daff);
        } else {
            graphics.setColor(0X033683);
        }
        graphics.drawString(((String[]) item)[0], x + 8 + 20, y + 5, Graphics.LEFT | Graphics.TOP);
        if (selected) {
            graphics.setColor(0xa4daff);
        } else {
            graphics.setColor(0X41B9);
        }
        graphics.drawString(((String[]) item)[1], x + 12, y + 28, Graphics.LEFT | Graphics.TOP);
    }

    public final void activate() {
        int index;
        if ((index = getSelectedIndex()) == 0) {
            if (screen.checkLoggedIn()) {
                screen.runTask(new StatisticsDownloadTask(this, "正在下载联系人统计信息..."));
            }
        } else {
            // Index 1 opens the checked-contacts view and is the only branch here that releases
            // the storage menu.
            if (index == 1) {
                screen.loadContactModule();
                screen.showCheckedContacts(true);
                screen.releaseStorageMenu();
                return;
            }
            if (index == 2) {
                if (screen.checkLoggedIn()) {
                    screen.uploadContacts(true);
                }
            } else if (index == 3) {
                if (screen.checkLoggedIn()) {
                    screen.startProgress("正在下载...", new ContactDownloadTask(screen));
                }
            } else if (index == 4) {
                // Index 4 imports phone contacts only when the microedition.pim.version system
                // property exists, which is how the PIM API reports its presence.
                if (System.getProperty("microedition.pim.version") == null) {
                    screen.showDialog("您的手机不支持此功能!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
                } else {
                    screen.importLocalContacts(false);
                }
            }
        }
    }

    static MainCanvas getScreen(StorageMenuRenderer renderer) {
        return renderer.screen;
    }
}
