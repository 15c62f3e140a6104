package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.pim.Contact;
import javax.microedition.pim.ContactList;
import javax.microedition.pim.PIM;
import javax.microedition.pim.PIMException;

/**
 * 读取手机通讯录(JSR-75 PIM)中的联系人, misp.ContactRestorer 的逆操作.
 * Reads the phone's address book into Contact2 objects: the name (NAME, or
 * FORMATTED_NAME where NAME is missing) and up to three telephone numbers
 * (mobile1..mobile3). Entries without a name are skipped.
 * Callers check System.getProperty("microedition.pim.version") first.
 */
public final class LocalContactReader {

    public LocalContactReader() {
    }

    /**
     * @return Vector of Contact2, in address-book order
     * @throws PIMException if the address book cannot be opened or read
     * @throws SecurityException if the user denies access
     */
    public Vector loadContacts() throws PIMException {
        PIM pim = PIM.getInstance();
        String[] listNames = pim.listPIMLists(PIM.CONTACT_LIST);
        if (listNames.length == 0) {
            throw new PIMException("no contact list");
        }
        ContactList contactList = (ContactList) pim.openPIMList(PIM.CONTACT_LIST, PIM.READ_ONLY, listNames[0]);
        Vector result = new Vector();
        try {
            boolean hasTel = contactList.isSupportedField(Contact.TEL);
            Enumeration items = contactList.items();
            while (items.hasMoreElements()) {
                Contact contact = (Contact) items.nextElement();
                Contact2 info = new Contact2();
                info.name = readName(contactList, contact);
                if (info.name == null) {
                    continue;
                }
                int tels = hasTel ? contact.countValues(Contact.TEL) : 0;
                if (tels > 0) {
                    info.mobile1 = clean(contact.getString(Contact.TEL, 0));
                }
                if (tels > 1) {
                    info.mobile2 = clean(contact.getString(Contact.TEL, 1));
                }
                if (tels > 2) {
                    info.mobile3 = clean(contact.getString(Contact.TEL, 2));
                }
                result.addElement(info);
            }
        } finally {
            contactList.close();
        }
        return result;
    }

    /** Family name followed by given name (as ContactRestorer stores the whole name as family name). */
    private static String readName(ContactList contactList, Contact contact) {
        if (contactList.isSupportedField(Contact.NAME) && contact.countValues(Contact.NAME) > 0) {
            String[] parts = contact.getStringArray(Contact.NAME, 0);
            String family = parts.length > Contact.NAME_FAMILY ? clean(parts[Contact.NAME_FAMILY]) : null;
            String given = parts.length > Contact.NAME_GIVEN ? clean(parts[Contact.NAME_GIVEN]) : null;
            if (family != null && given != null) {
                if (isAscii(family) && isAscii(given)) {
                    return given + " " + family;
                }
                return family + given;
            }
            if (family != null) {
                return family;
            }
            if (given != null) {
                return given;
            }
        }
        if (contactList.isSupportedField(Contact.FORMATTED_NAME) && contact.countValues(Contact.FORMATTED_NAME) > 0) {
            return clean(contact.getString(Contact.FORMATTED_NAME, 0));
        }
        return null;
    }

    private static String clean(String value) {
        if (value == null) {
            return null;
        }
        value = value.trim();
        return value.length() == 0 ? null : value;
    }

    private static boolean isAscii(String value) {
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) > 127) {
                return false;
            }
        }
        return true;
    }
}
