/*
 * Saves the edited contact back to storage and memory, then returns to the view that opened it:
 * mode 0 goes to the search results and mode 1 to the contact list. If nothing was modified, it
 * only navigates back. A name and a first mobile number are required, and a changed name must not
 * match another contact.
 */
package misp;

import java.util.Vector;
import unnamed.DialogCallback;
import unnamed.AppState;
import unnamed.Callback;
import unnamed.ContactInfo;
import unnamed.Storage;

final class SaveContactAction implements Callback {
    private final int mode;
    private final MainCanvas owner;

    SaveContactAction(MainCanvas owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    public final void run() {
        String contactName = (String) MainCanvas.getContactFields(owner).get("姓名:");
        String phone = (String) MainCanvas.getContactFields(owner).get("手机号码1:");
        if (!owner.modified) {
            if (mode == 0) {
                String keyword = MainCanvas.getSearchField(owner).getText();
                Vector results = owner.searchContacts(keyword);
                owner.showSearchResults(results, false);
            } else if (mode == 1) {
                owner.showContactList(false);
            }
        } else {
            // Blank means null or whitespace only. If either required field is blank, the user
            // stays on the detail screen.
            if (contactName == null || contactName.trim().equals("") || phone == null || phone.trim().equals("")) {
                owner.showDialog("联系人姓名和手机号码1不能为空!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
                return;
            } else if (!contactName.equals(MainCanvas.getSelectedContact(owner).name) && ContactInfo.containsName(contactName)) {
                owner.showDialog("联系人姓名和已有联系人重名!", DialogCallback.warningIcon, "确定", null, new DialogCallback());
                return;
            }
            // The new record takes over the selected contact's index, which the storage update and
            // the mode 0 lookup below use to find the entry to replace.
            ContactInfo newContact = ContactInfo.fromMap(MainCanvas.getContactFields(owner));
            newContact.index = MainCanvas.getSelectedContact(owner).index;
            Storage.updateRecord(newContact);
            owner.modified = false;
            MainCanvas.clearContactFields(owner, null);
            if (mode == 0) {
                // In mode 0 the contact is located in AppState.contacts by index and replaced at
                // the same position. The search is then rerun so the results show the new values.
                for (int i = 0; i < AppState.contacts.size(); i++) {
                    if (((ContactInfo) AppState.contacts.elementAt(i)).index == newContact.index) {
                        AppState.contacts.removeElementAt(i);
                        AppState.contacts.insertElementAt(newContact, i);
                        break;
                    }
                }
                String keyword = MainCanvas.getSearchField(owner).getText();
                Vector results = owner.searchContacts(keyword);
                owner.showSearchResults(results, false);
            } else if (mode == 1) {
                // In mode 1 the lookup uses indexOf on the selected object, so that object must
                // still be in AppState.contacts; otherwise indexOf gives -1, which setElementAt
                // rejects. The current list then gets the new record at the list's selected index.
                AppState.contacts.setElementAt(newContact, AppState.contacts.indexOf(MainCanvas.getSelectedContact(owner)));
                MainCanvas.getCurrentContacts(owner).removeElementAt(MainCanvas.getContactList(owner).getSelectedIndex());
                MainCanvas.getCurrentContacts(owner).insertElementAt(newContact, MainCanvas.getContactList(owner).getSelectedIndex());
                owner.showContactList(false);
            }
        }
    }
}
