/*
 * Search text field that passes a fixed 50 to InputField instead of the maxLength argument; right
 * moves focus to the search button and up moves it to the contact list.
 */
package misp;

import unnamed.InputField;

final class ContactSearchField extends InputField {
    private final MainCanvas owner;

    ContactSearchField(MainCanvas owner, String label, int maxLength) {
        super(label, 50);
        this.owner = owner;
    }

    public final void scrollRight() {
        hide();
        MainCanvas.getSearchButton(owner).show();
    }

    public final void scrollUp() {
        hide();
        MainCanvas.getContactList(owner).show();
    }
}
