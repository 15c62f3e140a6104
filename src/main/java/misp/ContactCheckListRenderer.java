/*
 * Scrolling check list of contacts. Each row draws a filled or empty box for the contact's flag,
 * the name in the left half and the first mobile number from the list's midpoint. Activating a row
 * toggles the flag of the owner's current contact at the selected index. The bulk helpers set,
 * clear or test the flag on every item, and the left and right keys are passed to the owner's
 * group tabs.
 */
package misp;

import javax.microedition.lcdui.Graphics;
import unnamed.AppDisplay;
import unnamed.ContactInfo;
import unnamed.ScrollList;

final class ContactCheckListRenderer extends ScrollList {
    private final MainCanvas owner;

    public final void paintItem(Graphics graphics, Object item, int x, int y, int rowHeight, boolean selected) {
        if (selected) {
            // The colour set here applies to both the name and the number drawn below.
            graphics.setColor(14467);
        } else {
            graphics.setColor(24519);
        }

        if (((ContactInfo) item).flagged) {
            // Each box is centred vertically from the spare row height measured against the close
            // icon's height. Anchor 20 is TOP|LEFT in MIDP graphics.
            graphics.drawImage(MainCanvas.getFullBoxIcon(this.owner), x, y + (rowHeight - MainCanvas.getCloseIcon(this.owner).getHeight()) / 2, 20);
        } else {
            graphics.drawImage(MainCanvas.getEmptyBoxIcon(this.owner), x, y + (rowHeight - MainCanvas.getCloseIcon(this.owner).getHeight()) / 2, 20);
        }

        String name = ((ContactInfo) item).name;
        String mobile = ((ContactInfo) item).mobile1;
        if (name != null) {
            // Shorten the name with an ellipsis so it fits into the left half of the screen.
            if (AppDisplay.font.stringWidth(name) + MainCanvas.getManIcon(this.owner).getWidth() + 5 > AppDisplay.screenWidth / 2) {
                int ellipsisWidth = AppDisplay.font.stringWidth("...");

                // Starts two characters short of the full name and drops one more each pass. It
                // stops at the first prefix where prefix, ellipsis, icon width and a 5-pixel gap
                // fit under half the screen; on a 176-pixel screen that limit is 88.
                for (int length = name.length() - 2; length > 0; --length) {
                    if (AppDisplay.font.substringWidth(name, 0, length) + ellipsisWidth + MainCanvas.getManIcon(this.owner).getWidth() + 5 < AppDisplay.screenWidth / 2) {
                        name = name.substring(0, length);
                        break;
                    }
                }

                // The text starts after the man icon's width plus a 5-pixel gap and is centred
                // vertically using the font height.
                graphics.drawString(name + "...", x + MainCanvas.getManIcon(this.owner).getWidth() + 5, y + (rowHeight - AppDisplay.fontHeight) / 2, 20);
            } else {
                graphics.drawString(name, x + MainCanvas.getManIcon(this.owner).getWidth() + 5, y + (rowHeight - AppDisplay.fontHeight) / 2, 20);
            }
        }

        if (mobile != null) {
            // The number starts at the list's horizontal midpoint, beside the name that was
            // limited to half the screen.
            graphics.drawString(mobile, x + this.width / 2, y + (rowHeight - AppDisplay.fontHeight) / 2, 20);
        }
    }

    /**
     * Flips the flag of the contact at the selected index, read from the owner's current contacts
     * vector rather than from this list's items.
     */
    public final void activate() {
        ((ContactInfo) MainCanvas.getCurrentContacts(this.owner).elementAt(this.getSelectedIndex())).flagged = !((ContactInfo) MainCanvas.getCurrentContacts(this.owner).elementAt(this.getSelectedIndex())).flagged;
    }

    public final void scrollLeft() {
        MainCanvas.getGroupTabs(this.owner).scrollLeft();
    }

    public final void scrollRight() {
        MainCanvas.getGroupTabs(this.owner).scrollRight();
    }

    public final boolean hasSelection() {
        // Returns at the first flagged contact; an empty list gives false.
        for (int index = 0; index < this.items.size(); ++index) {
            if (((ContactInfo) this.items.elementAt(index)).flagged) {
                return true;
            }
        }

        return false;
    }

    /**
     * Sets every item's flag; an empty list is left unchanged.
     */
    public final void selectAll() {
        for (int index = 0; index < this.items.size(); ++index) {
            ((ContactInfo) this.items.elementAt(index)).flagged = true;
        }

    }

    public final void clearSelection() {
        for (int index = 0; index < this.items.size(); ++index) {
            ((ContactInfo) this.items.elementAt(index)).flagged = false;
        }

    }

    /**
     * True when the list holds at least one contact.
     */
    public final boolean hasItems() {
        return this.items.size() > 0;
    }

    ContactCheckListRenderer(MainCanvas owner) {
        this.owner = owner;
    }
}
