/*
 * Writes every loaded contact into the phone's first contact list, setting only the name and the
 * first mobile number. Contacts missing either value are skipped, yet progress still steps for
 * them so the bar reaches its maximum. Any failure closes the list where possible and shows an
 * error dialog.
 */
package misp;

import javax.microedition.pim.Contact;
import javax.microedition.pim.ContactList;
import javax.microedition.pim.PIM;
import unnamed.DialogCallback;
import unnamed.AppState;
import unnamed.ContactInfo;
import unnamed.Task;

final class ContactRestorer extends Task {
    private final MainCanvas screen;

    ContactRestorer(MainCanvas mainCanvas) {
        screen = mainCanvas;
    }

    public final void execute() {
        ContactList contactList = null;
        try {
            screen.setProgressMax(AppState.contacts.size());
            // Opens the first list returned by listPIMLists in write-only mode; with no contact
            // lists the index throws and the failure path runs.
            contactList  = (ContactList) PIM.getInstance().openPIMList(PIM.CONTACT_LIST, PIM.WRITE_ONLY, PIM.getInstance().listPIMLists(PIM.CONTACT_LIST)[0]);
            // The name array is sized to the list's NAME field and reused for each contact; only
            // element 0 is ever filled, and the rest stay null.
            String[] nameFields = new String[contactList.stringArraySize(Contact.NAME)];
            for (int i = 0; i < AppState.contacts.size(); i++) {
                Contact contact = contactList.createContact();
                String name = ((ContactInfo) AppState.contacts.elementAt(i)).name;
                String mobile = ((ContactInfo) AppState.contacts.elementAt(i)).mobile1;
                if (name != null && mobile != null) {
                    if (contactList.isSupportedArrayElement(Contact.NAME, 0)) {
                        nameFields[0] = name;
                        contact.addStringArray(Contact.NAME, 0, nameFields);
                    }
                    if (contactList.isSupportedField(Contact.TEL)) {
                        contact.addString(Contact.TEL, 0, mobile);
                    }
                    contact.commit();
                    screen.stepProgress();
                } else {
                    screen.stepProgress();
                }
            }
            contactList.close();
            screen.showDialog("还原成功!", DialogCallback.infoIcon,"确定", null, new DialogCallback());
        } catch (Exception exception) {
            // Closing is wrapped separately because contactList is still null if opening failed,
            // and a close error must not stop the failure dialog.
            try {
                contactList.close();
            } catch (Exception e) {
            }
            screen.showDialog("还原失败!", DialogCallback.errorIcon,"确定", null, new DialogCallback());
        }
    }
}
