package misp;

import javax.microedition.lcdui.Graphics;
import unnamed.AppDisplay;
import unnamed.HistoryEntry;
import unnamed.ScrollList;

// 历史记录列表: 每行两行文字, 时间和操作内容
final class HistoryRenderer extends ScrollList {
    HistoryRenderer(MainCanvas owner) {
    }

    public final void paintItem(Graphics g, Object item, int x, int y, int rowHeight, boolean selected) {
        HistoryEntry pair = (HistoryEntry) item;
        g.setFont(AppDisplay.font);
        // 选中行底色是 MainCanvas 设的 682495(亮蓝), 选中时用浅色字
        g.setColor(selected ? 0xffffff : 24519);
        g.drawString(pair.time == null ? "" : pair.time, x + 5, y + 5, Graphics.LEFT | Graphics.TOP);
        g.setColor(selected ? 0xa4daff : 0x41B9);
        g.drawString(pair.content == null ? "" : pair.content, x + 5, y + AppDisplay.fontHeight + 10, Graphics.LEFT | Graphics.TOP);
    }
}
