/*
 * Stands in for the phone's address book (JSR-75 PIM), which neither MicroEmulator
 * nor any Maven repository provides. Only what MISP calls is here.
 */
package javax.microedition.pim;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/** The in-memory address book behind PIM.getInstance(): one contact list, "Contacts", shared by every open. */
final class AddressBook extends PIM implements ContactList {
    static final Vector STORE = new Vector();

    public PIMList openPIMList(int pimListType, int mode, String name) throws PIMException {
        if (pimListType != CONTACT_LIST || !"Contacts".equals(name)) {
            throw new PIMException("no such list: " + name);
        }
        return this;
    }

    public String[] listPIMLists(int pimListType) {
        return pimListType == CONTACT_LIST ? new String[] {"Contacts"} : new String[0];
    }

    public Enumeration items() {
        return ((Vector) STORE.clone()).elements();
    }

    public boolean isSupportedField(int field) {
        return field == Contact.NAME || field == Contact.TEL;
    }

    public boolean isSupportedArrayElement(int stringArrayField, int arrayElement) {
        return stringArrayField == Contact.NAME && arrayElement == 0;
    }

    public int stringArraySize(int stringArrayField) {
        return stringArrayField == Contact.NAME ? 1 : 0;
    }

    public void close() {
    }

    public Contact createContact() {
        return new Card();
    }

    /** A contact: each field holds a Vector of its values. */
    static final class Card implements Contact {
        private final Hashtable fields = new Hashtable();

        private Vector values(int field) {
            Vector v = (Vector) fields.get(new Integer(field));
            if (v == null) {
                v = new Vector();
                fields.put(new Integer(field), v);
            }
            return v;
        }

        public int countValues(int field) {
            return values(field).size();
        }

        public void addString(int field, int attributes, String value) {
            values(field).addElement(value);
        }

        public String getString(int field, int index) {
            return (String) values(field).elementAt(index);
        }

        public void addStringArray(int field, int attributes, String[] value) {
            values(field).addElement(value.clone());
        }

        public String[] getStringArray(int field, int index) {
            return (String[]) values(field).elementAt(index);
        }

        public void commit() {
            if (!STORE.contains(this)) {
                STORE.addElement(this);
            }
        }
    }
}
