package misp;

import javax.microedition.lcdui.Graphics;
import unnamed.AppDisplay;
import unnamed.ScrollList;

// 账号储存菜单: 新增账号管理 / 储存账号管理 / 已储存账号数据统计
final class AccountMenuRenderer extends ScrollList {
    private final MainCanvas screen;

    AccountMenuRenderer(MainCanvas mainCanvas) {
        screen = mainCanvas;
    }

    public final void paintItem(Graphics graphics, Object item, int x, int y, int rowHeight, boolean selected) {
        graphics.drawImage(MainCanvas.getAccountIcon(screen), x + 8, y + 5, Graphics.LEFT | Graphics.TOP);
        if (selected) {
            graphics.setColor(0x1f6cfc);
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
        int index = getSelectedIndex();
        if (index == 0) {
            // 新增账号管理: 先下载已有账号(查重), 然后打开空白账号
            if (screen.checkLoggedIn()) {
                screen.downloadAccounts(false);
            }
        } else if (index == 1) {
            // 储存账号管理: 下载账号后显示账号列表
            if (screen.checkLoggedIn()) {
                screen.downloadAccounts(true);
            }
        } else if (index == 2) {
            if (screen.checkLoggedIn()) {
                screen.runTask(new AccountCountTask(this, "正在下载账号统计信息..."));
            }
        }
    }

    static MainCanvas getScreen(AccountMenuRenderer renderer) {
        return renderer.screen;
    }
}
