/*
 * Validates the new-contact form, stores the contact locally and puts it at the top of the
 * in-memory list before returning to the contact list.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.AppState;
import unnamed.Callback;
import unnamed.ContactInfo;
import unnamed.Storage;

final class SaveNewContactAction implements Callback {
    private final MainCanvas screen;

    SaveNewContactAction(MainCanvas screen) {
        this.screen = screen;
    }

    public final void run() {
        String name = (String) MainCanvas.getContactFields(screen).get("姓名:");
        String mobile = (String) MainCanvas.getContactFields(screen).get("手机号码1:");
        // Both values must contain a non-space character; a name made only of spaces fails the
        // check and shows the error dialog.
        if (name != null && !name.trim().equals("") && mobile != null && !mobile.trim().equals("")) {
            if (ContactInfo.containsName(name)) {
                screen.showDialog("联系人姓名和已有联系人重名!", DialogCallback.warningIcon, "确定", null, new DialogCallback());
            } else {
                // The record index returned by the store is kept on the contact, and the store is
                // opened only around the single add.
                MainCanvas.setNewContact(screen, ContactInfo.fromMap(MainCanvas.getContactFields(screen)));
                Storage.openStore();
                MainCanvas.getNewContact(screen).index = Storage.addRecord(MainCanvas.getNewContact(screen));
                Storage.closeStore();
                AppState.contacts.insertElementAt(MainCanvas.getNewContact(screen), 0);
                MainCanvas.setNewContact(screen, null);
                MainCanvas.clearContactFields(screen, null);
                screen.showContactList(false);
            }
        } else {
            screen.showDialog("联系人姓名和手机号码1不能为空!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
        }
    }
}
