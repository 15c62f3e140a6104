package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.pim.Contact;
import javax.microedition.pim.ContactList;
import javax.microedition.pim.PIM;

// 读取手机通讯录(JSR-75 PIM)中的联系人: 姓名和手机号码1, misp.ContactRestorer 的逆操作
public final class LocalContactReader {
    public final Vector loadContacts() throws Exception {
        ContactList contactList = (ContactList) PIM.getInstance().openPIMList(PIM.CONTACT_LIST, PIM.READ_ONLY, PIM.getInstance().listPIMLists(PIM.CONTACT_LIST)[0]);
        Vector contacts = new Vector();
        Enumeration items = contactList.items();
        while (items.hasMoreElements()) {
            Contact contact = (Contact) items.nextElement();
            if (contact.countValues(Contact.NAME) > 0) {
                ContactInfo info = new ContactInfo();
                info.name = contact.getStringArray(Contact.NAME, 0)[0];
                if (contact.countValues(Contact.TEL) > 0) {
                    info.mobile1 = contact.getString(Contact.TEL, 0);
                }
                contacts.addElement(info);
            }
        }
        contactList.close();
        return contacts;
    }
}
