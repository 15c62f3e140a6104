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

    public final void paintItem(Graphics g, Object obj, int x, int y, int w, boolean flag)
    {
        if(flag)
            g.setColor(0x3883);
        else
            g.setColor(0x5fc7);
        g.drawImage(MainCanvas.getAccountIcon(owner), x, y + (w - MainCanvas.getAccountIcon(owner).getHeight()) / 2, 20);

        String s = ((StoredAccount)obj).name;
        String s1 = ((StoredAccount)obj).gameName;
        if(s != null)
            if(AppDisplay.font.stringWidth(s) + MainCanvas.getAccountIcon(owner).getWidth() + 5 > AppDisplay.screenWidth / 2)
            {
                int i = AppDisplay.font.stringWidth("...");
                for(int k = s.length() - 2; k > 0; k--)
                    if(AppDisplay.font.substringWidth(s, 0, k) + i + MainCanvas.getAccountIcon(owner).getWidth() + 5 < AppDisplay.screenWidth / 2)
                    {
                        s = s.substring(0, k);
                        break;
                    }

                g.drawString((new StringBuffer()).append(s).append("...").toString(), x + MainCanvas.getAccountIcon(owner).getWidth() + 5, y + (w - AppDisplay.fontHeight) / 2, 20);
            } else
            {
                g.drawString(s, x + MainCanvas.getAccountIcon(owner).getWidth() + 5, y + (w - AppDisplay.fontHeight) / 2, 20);
            }
        if(s1 != null)
            g.drawString(s1, x + width / 2, y + (w - AppDisplay.fontHeight) / 2, 20);
    }

    public final void activate()
    {
        MainCanvas.setScreenId(owner, 11);
        MainCanvas.setEditingAccount(owner, (StoredAccount)MainCanvas.getAccountsData(owner).elementAt(getSelectedIndex()));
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
