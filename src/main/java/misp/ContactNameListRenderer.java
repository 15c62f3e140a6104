/*
 * A scroll list that draws each contact as a picture icon, a name clipped to half the screen
 * width, and the first mobile number starting mid-row. Activation opens the selected contact's
 * detail view, and the left and right keys move the group tabs.
 */
package misp;

import javax.microedition.lcdui.Graphics;
import unnamed.AppDisplay;
import unnamed.ContactInfo;
import unnamed.ScrollList;

final class ContactNameListRenderer extends ScrollList {
    private final MainCanvas owner;

    ContactNameListRenderer(MainCanvas owner) {
        this.owner = owner;
    }

    public final void paintItem(Graphics g, Object item, int x, int y, int rowHeight, boolean selected) {
        if (selected) {
            g.setColor(14467);
        } else {
            g.setColor(24519);
        }
        String picture;
        // A null or "男士头像" picture draws the man icon, "女士头像" draws the woman icon, and any other
        // value draws no icon. The icon is centred vertically in the row, and anchor 20 is
        // Graphics.TOP|LEFT.
        if ((picture = ((ContactInfo) item).picture) != null && !picture.equals("男士头像")) {
            if (picture.equals("女士头像")) {
                g.drawImage(MainCanvas.getWomanIcon(owner), x, y + (rowHeight - MainCanvas.getWomanIcon(owner).getHeight()) / 2, 20);
            }
        } else {
            g.drawImage(MainCanvas.getManIcon(owner), x, y + (rowHeight - MainCanvas.getManIcon(owner).getHeight()) / 2, 20);
        }
        String contactName = ((ContactInfo) item).name;
        String contactPhone = ((ContactInfo) item).mobile1;
        if (contactName != null) {
            // The space for the name is half the screen width minus the man icon's width and a 5
            // px gap. The man icon's width is used even when the woman icon or no icon is drawn.
            if (AppDisplay.font.stringWidth(contactName) + MainCanvas.getManIcon(owner).getWidth() + 5 > AppDisplay.screenWidth / 2) {
                int ellipsisWidth = AppDisplay.font.stringWidth("...");
                // Truncation starts two characters short and shrinks until the prefix plus "..."
                // fits strictly under half the screen; for example, an 8-character name tries
                // lengths 6, 5 and so on. If no length fits, the full name is drawn with "..."
                // appended.
                for (int len = contactName.length() - 2; len > 0; len--) {
                    if (AppDisplay.font.substringWidth(contactName, 0, len) + ellipsisWidth + MainCanvas.getManIcon(owner).getWidth() + 5 < AppDisplay.screenWidth / 2) {
                        contactName = contactName.substring(0, len);
                        break;
                    }
                }
                g.drawString(new StringBuffer().append(contactName).append("...").toString(), x + MainCanvas.getManIcon(owner).getWidth() + 5, y + (rowHeight - AppDisplay.fontHeight) / 2, 20);
            } else {
                g.drawString(contactName, x + MainCanvas.getManIcon(owner).getWidth() + 5, y + (rowHeight - AppDisplay.fontHeight) / 2, 20);
            }
        }
        if (contactPhone != null) {
            // The phone column starts at half of the list's own width field, not half the screen
            // width.
            g.drawString(contactPhone, x + width / 2, y + (rowHeight - AppDisplay.fontHeight) / 2, 20);
        }
    }

    public final void activate() {
        // The contact is taken by index from the canvas's current contact vector, so that vector
        // must match the list's items. Screen 1 opens detail mode 1, screen 6 opens mode 0, and
        // other screens only record the selection.
        MainCanvas.setSelectedContact(owner, (ContactInfo) MainCanvas.getCurrentContacts(owner).elementAt(getSelectedIndex()));
        if (MainCanvas.getScreenId(owner) == 1) {
            owner.showContactDetail(1);
        } else if (MainCanvas.getScreenId(owner) == 6) {
            owner.showContactDetail(0);
        }
    }

    public final void scrollLeft() {
        MainCanvas.getGroupTabs(owner).scrollLeft();
    }

    public final void scrollRight() {
        MainCanvas.getGroupTabs(owner).scrollRight();
    }
}
