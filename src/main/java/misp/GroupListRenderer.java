/*
 * Scroll list for the group manager that draws each GroupItem's name and count on one row and does
 * nothing on activation; left and right move the group tabs.
 */
package misp;

import javax.microedition.lcdui.Graphics;
import unnamed.AppDisplay;
import unnamed.ScrollList;

final class GroupListRenderer extends ScrollList {
    private final MainCanvas owner;

    GroupListRenderer(MainCanvas owner) {
        this.owner = owner;
    }

    public final void paintItem(Graphics g, Object item, int x, int y, int rowHeight, boolean selected) {
        if (selected) {
            g.setColor(14467);
        } else {
            g.setColor(24519);
        }
        // The name starts after the close icon's width plus 5 px, and the count starts 20 px left
        // of mid-list. Null fields draw as empty strings, and text is centred vertically with
        // anchor 20, which is TOP|LEFT.
        g.drawString(((GroupItem) item).name == null ? "" : ((GroupItem) item).name, x + MainCanvas.getCloseIcon(owner).getWidth() + 5, y + (rowHeight - AppDisplay.fontHeight) / 2, 20);
        g.drawString(((GroupItem) item).count == null ? "" : ((GroupItem) item).count, x + width / 2 - 20, y + (rowHeight - AppDisplay.fontHeight) / 2, 20);
    }

    public final void activate() {
    }

    public final void scrollLeft() {
        MainCanvas.getGroupTabs(owner).scrollLeft();
    }

    public final void scrollRight() {
        MainCanvas.getGroupTabs(owner).scrollRight();
    }
}
