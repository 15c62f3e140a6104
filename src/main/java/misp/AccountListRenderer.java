/*
 * Draws each StoredAccount row of a scrolling list as an icon, a possibly shortened account name
 * and the game name, and opens the account editor for the selected row. paintItem reads the shared
 * icon through MainCanvas and fits the name into the left half of the screen. activate copies the
 * selected account into MainCanvas state before asking it to show the editor.
 */
package misp;

import javax.microedition.lcdui.Graphics;

import unnamed.AppDisplay;
import unnamed.StoredAccount;
import unnamed.ScrollList;

final class AccountListRenderer extends ScrollList
{

    private AccountListRenderer(MainCanvas maincanvas, byte byte0)
    {
        owner = maincanvas;
    }

    public final void paintItem(Graphics g, Object item, int x, int y, int rowHeight, boolean selected)
    {
        if(selected)
            g.setColor(0x3883);
        else
            g.setColor(0x5fc7);
        // The icon is centred vertically: with a 30-pixel row and a 16-pixel icon it is drawn 7
        // pixels down. Anchor 20 is Graphics.TOP | Graphics.LEFT.
        g.drawImage(MainCanvas.getAccountIcon(owner), x, y + (rowHeight - MainCanvas.getAccountIcon(owner).getHeight()) / 2, 20);

        String name = ((StoredAccount)item).name;
        String gameName = ((StoredAccount)item).gameName;
        // The name column runs from the icon plus a 5-pixel gap to half the screen width; the game
        // name starts at half the list width.
        if(name != null)
            if(AppDisplay.font.stringWidth(name) + MainCanvas.getAccountIcon(owner).getWidth() + 5 > AppDisplay.screenWidth / 2)
            {
                int ellipsisWidth = AppDisplay.font.stringWidth("...");
                // Searches downward from two characters shorter for the longest prefix that fits
                // with the ellipsis. If no prefix of at least one character fits, the full name is
                // still drawn with the ellipsis appended.
                for(int length = name.length() - 2; length > 0; length--)
                    if(AppDisplay.font.substringWidth(name, 0, length) + ellipsisWidth + MainCanvas.getAccountIcon(owner).getWidth() + 5 < AppDisplay.screenWidth / 2)
                    {
                        name = name.substring(0, length);
                        break;
                    }

                g.drawString((new StringBuffer()).append(name).append("...").toString(), x + MainCanvas.getAccountIcon(owner).getWidth() + 5, y + (rowHeight - AppDisplay.fontHeight) / 2, 20);
            } else
            {
                g.drawString(name, x + MainCanvas.getAccountIcon(owner).getWidth() + 5, y + (rowHeight - AppDisplay.fontHeight) / 2, 20);
            }
        if(gameName != null)
            g.drawString(gameName, x + width / 2, y + (rowHeight - AppDisplay.fontHeight) / 2, 20);
    }

    public final void activate()
    {
        MainCanvas.setScreenId(owner, 11);
        MainCanvas.setEditingAccount(owner, (StoredAccount)MainCanvas.getAccountsData(owner).elementAt(getSelectedIndex()));
        // The editor works on a copy, so the stored account stays as it is while the draft is
        // edited. The draft must be set before the pending name is read from it.
        MainCanvas.setAccountDraft(owner, MainCanvas.getEditingAccount(owner).copy());
        MainCanvas.setPendingName(owner, MainCanvas.getAccountDraft(owner).name);
        owner.showAccountEditor(true);
    }

    public final boolean hasItems()
    {
        return items.size() > 0;
    }

    AccountListRenderer(MainCanvas maincanvas)
    {
        this(maincanvas, (byte)0);
    }

    private final MainCanvas owner;
}
