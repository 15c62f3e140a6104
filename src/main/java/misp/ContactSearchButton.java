/*
 * Search button on the contact screen: left moves focus to the search field, up moves it to the
 * contact list, and activation runs the search with the field's text.
 */
package misp;

import java.util.Vector;
import unnamed.DialogCallback;
import unnamed.Button;

final class ContactSearchButton extends Button {
    private final MainCanvas owner;

    ContactSearchButton(MainCanvas owner, String text) {
        super(text);
        this.owner = owner;
    }

    public final void scrollLeft() {
        hide();
        MainCanvas.getSearchField(owner).show();
    }

    public final void scrollUp() {
        hide();
        MainCanvas.getContactList(owner).show();
    }

    public final void activate() {
        String keyword;
        if ((keyword = MainCanvas.getSearchField(owner).getText()) == null) {
            owner.showDialog("请输入搜索关键字!", DialogCallback.warningIcon, "确定", null, new DialogCallback());
            return;
        }
        Vector results;
        // A null result from searchContacts shows a warning. On screen 1 the results open the
        // search results view; on screen 6 they replace the list items in place and the list is
        // reset.
        if ((results = owner.searchContacts(keyword)) == null) {
            owner.showDialog("无搜索联系人", DialogCallback.warningIcon, "确定", null, new DialogCallback());
            return;
        }
        if (MainCanvas.getScreenId(owner) == 1) {
            owner.showSearchResults(results, true);
        } else if (MainCanvas.getScreenId(owner) == 6) {
            MainCanvas.getContactList(owner).setItems(results);
            MainCanvas.getContactList(owner).reset();
        }
    }
}
