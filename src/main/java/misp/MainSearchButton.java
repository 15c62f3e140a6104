/*
 * Main-menu button that searches contacts for the keyword typed into main-menu item 9 and shows
 * the results. It shows a warning dialog instead when the keyword or the search result is null.
 */
package misp;

import java.util.Vector;

import unnamed.DialogCallback;
import unnamed.AppDisplay;
import unnamed.Button;
import unnamed.InputField;

final class MainSearchButton
    extends Button
{

    MainSearchButton(MainCanvas maincanvas, String label)
    {
        super(label);
        owner = maincanvas;
    }

    public final void activate()
    {
        String keyword = ((InputField)MainCanvas.getMainMenuItems(owner)[9]).getText();
        if(keyword == null)
        {
            owner.showDialog("\u8BF7\u8F93\u5165\u641C\u7D22\u5173\u952E\u5B57!", DialogCallback.warningIcon, "\u786E\u5B9A", null, new DialogCallback());
            return;
        }
        Vector results = owner.searchContacts(keyword);
        if(results == null)
        {
            owner.showDialog("\u65E0\u641C\u7D22\u8054\u7CFB\u4EBA", DialogCallback.warningIcon, "\u786E\u5B9A", null, new DialogCallback());
        } else
        {
            // The contact module is loaded before the results are shown.
            owner.loadContactModule();
            owner.showSearchResults(results, true);
        }
    }

    public final void scrollDown()
    {
        // On small screens down does nothing, so focus stays here. Right always does nothing, and
        // left returns to the keyword field at item 9.
        if(!AppDisplay.smallScreen)
        {
            hide();
            MainCanvas.getMainMenuItems(owner)[2].show();
        }
    }

    public final void scrollLeft()
    {
        hide();
        MainCanvas.getMainMenuItems(owner)[9].show();
    }

    public final void scrollRight()
    {
    }

    public final void scrollUp()
    {
        hide();
        MainCanvas.getMainMenuItems(owner)[8].show();
    }

    private final MainCanvas owner;
}
