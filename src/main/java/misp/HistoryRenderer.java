package misp;

import javax.microedition.lcdui.Graphics;
import unnamed.ActionCodes;
import unnamed.AppDisplay;
import unnamed.Pair;
import unnamed.ScrollList;

// 历史记录列表: 每行两行文字, 时间和操作内容
final class HistoryRenderer extends ScrollList {
    private final MainCanvas owner;

    HistoryRenderer(MainCanvas owner) {
        this.owner = owner;
    }

    public final void paintItem(Graphics g, Object item, int x, int y, int rowHeight, boolean selected) {
        Pair pair = (Pair) item;
        int textWidth = width - 24;
        g.setFont(AppDisplay.font);
        // 选中行底色是 MainCanvas 设的 682495(亮蓝), 选中时用浅色字
        if (selected) {
            g.setColor(0xffffff);
        } else {
            g.setColor(24519);
        }
        g.drawString(clip(pair.time, textWidth), x + 5, y + 5, Graphics.LEFT | Graphics.TOP);
        if (selected) {
            g.setColor(0xa4daff);
        } else {
            g.setColor(0x41B9);
        }
        g.drawString(clip(pair.content, textWidth), x + 5, y + AppDisplay.fontHeight + 10, Graphics.LEFT | Graphics.TOP);
    }

    // 选中一条: 显示完整内容(列表中过长的内容被截断)
    public final void activate() {
        if (items == null || items.size() == 0) {
            return;
        }
        Pair pair = (Pair) items.elementAt(getSelectedIndex());
        String time = pair.time == null ? "" : pair.time;
        String content = pair.content == null ? "" : pair.content;
        owner.showDialog(time + " " + content, ActionCodes.tertiaryCode, "确定", null, new ActionCodes());
    }

    private static String clip(String s, int maxWidth) {
        if (s == null) {
            return "";
        }
        if (AppDisplay.font.stringWidth(s) <= maxWidth) {
            return s;
        }
        int dots = AppDisplay.font.stringWidth("...");
        for (int k = s.length() - 1; k > 0; k--) {
            if (AppDisplay.font.substringWidth(s, 0, k) + dots <= maxWidth) {
                return s.substring(0, k) + "...";
            }
        }
        return "...";
    }
}
