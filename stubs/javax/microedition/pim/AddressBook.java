/*
 * Stands in for the phone's address book (JSR-75 PIM), which neither MicroEmulator
 * nor any Maven repository provides. This is the in-memory implementation behind
 * PIM.getInstance(); it is not part of the JSR-75 API.
 */
package javax.microedition.pim;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

final class AddressBook extends PIM {

    static final String LIST_NAME = "Contacts";

    private static final int NAME_SIZE = 5;

    /** The committed contacts (Card), shared by all opened lists. */
    private static final Vector STORE = new Vector();

    public PIMList openPIMList(int pimListType, int mode) throws PIMException {
        return openPIMList(pimListType, mode, LIST_NAME);
    }

    public PIMList openPIMList(int pimListType, int mode, String name) throws PIMException {
        checkType(pimListType);
        if (mode != READ_ONLY && mode != WRITE_ONLY && mode != READ_WRITE) {
            throw new IllegalArgumentException("bad mode " + mode);
        }
        if (name == null) {
            throw new NullPointerException("name");
        }
        if (pimListType != CONTACT_LIST || !LIST_NAME.equals(name)) {
            throw new PIMException("no such list: " + name);
        }
        return new Book(mode);
    }

    public String[] listPIMLists(int pimListType) {
        checkType(pimListType);
        return pimListType == CONTACT_LIST ? new String[] {LIST_NAME} : new String[0];
    }

    private static void checkType(int pimListType) {
        if (pimListType != CONTACT_LIST && pimListType != EVENT_LIST && pimListType != TODO_LIST) {
            throw new IllegalArgumentException("bad list type " + pimListType);
        }
    }

    static void clear() {
        STORE.removeAllElements();
    }

    static void add(String name, String tel) {
        Card card = new Card(null);
        if (name != null) {
            String[] parts = new String[NAME_SIZE];
            parts[Contact.NAME_FAMILY] = name;
            card.addStringArray(Contact.NAME, PIMItem.ATTR_NONE, parts);
        }
        if (tel != null) {
            card.addString(Contact.TEL, PIMItem.ATTR_NONE, tel);
        }
        STORE.addElement(card);
    }

    static boolean isSupportedField(int field) {
        return field == Contact.NAME || field == Contact.TEL;
    }

    /** An opened contact list. */
    private static final class Book implements ContactList {
        private final int mode;
        private boolean open = true;

        Book(int mode) {
            this.mode = mode;
        }

        public String getName() {
            return LIST_NAME;
        }

        public Enumeration items() throws PIMException {
            checkOpen();
            if (mode == WRITE_ONLY) {
                throw new SecurityException("list opened WRITE_ONLY");
            }
            Vector copies = new Vector();
            synchronized (STORE) {
                for (int i = 0; i < STORE.size(); i++) {
                    Card stored = (Card) STORE.elementAt(i);
                    Card copy = new Card(this);
                    copy.fields = copyFields(stored.fields);
                    copy.stored = stored;
                    copies.addElement(copy);
                }
            }
            return copies.elements();
        }

        public boolean isSupportedField(int field) {
            return AddressBook.isSupportedField(field);
        }

        public boolean isSupportedArrayElement(int stringArrayField, int arrayElement) {
            return stringArrayField == Contact.NAME
                    && (arrayElement == Contact.NAME_FAMILY || arrayElement == Contact.NAME_GIVEN);
        }

        public int stringArraySize(int stringArrayField) {
            if (stringArrayField != Contact.NAME) {
                throw new IllegalArgumentException("not a string-array field: " + stringArrayField);
            }
            return NAME_SIZE;
        }

        public void close() throws PIMException {
            checkOpen();
            open = false;
        }

        public Contact createContact() {
            return new Card(this);
        }

        void checkOpen() throws PIMException {
            if (!open) {
                throw new PIMException("list is closed");
            }
        }
    }

    /** A contact: field (Integer) -> Vector of values (String or String[]). */
    private static final class Card implements Contact {
        private final Book list;
        Hashtable fields = new Hashtable();
        /** The committed card this one was read from, or null if new. */
        Card stored;

        Card(Book list) {
            this.list = list;
        }

        public int countValues(int field) {
            Vector values = (Vector) fields.get(new Integer(field));
            return values == null ? 0 : values.size();
        }

        public void addString(int field, int attributes, String value) {
            if (field != Contact.TEL) {
                throw new IllegalArgumentException("not a supported string field: " + field);
            }
            if (value == null) {
                throw new NullPointerException("value");
            }
            values(field).addElement(value);
        }

        public String getString(int field, int index) {
            if (field != Contact.TEL) {
                throw new IllegalArgumentException("not a supported string field: " + field);
            }
            return (String) valueAt(field, index);
        }

        public void addStringArray(int field, int attributes, String[] value) {
            if (field != Contact.NAME) {
                throw new IllegalArgumentException("not a supported string-array field: " + field);
            }
            if (value.length != NAME_SIZE) {
                throw new IllegalArgumentException("NAME needs " + NAME_SIZE + " elements, got " + value.length);
            }
            String[] kept = new String[NAME_SIZE];
            kept[Contact.NAME_FAMILY] = value[Contact.NAME_FAMILY];
            kept[Contact.NAME_GIVEN] = value[Contact.NAME_GIVEN];
            if (kept[Contact.NAME_FAMILY] == null && kept[Contact.NAME_GIVEN] == null) {
                throw new IllegalArgumentException("NAME has no supported element set");
            }
            values(field).addElement(kept);
        }

        public String[] getStringArray(int field, int index) {
            if (field != Contact.NAME) {
                throw new IllegalArgumentException("not a supported string-array field: " + field);
            }
            String[] value = (String[]) valueAt(field, index);
            String[] copy = new String[value.length];
            System.arraycopy(value, 0, copy, 0, value.length);
            return copy;
        }

        public void commit() throws PIMException {
            list.checkOpen();
            if (list.mode == READ_ONLY) {
                throw new SecurityException("list opened READ_ONLY");
            }
            synchronized (STORE) {
                if (stored == null || !STORE.contains(stored)) {
                    stored = new Card(null);
                    STORE.addElement(stored);
                }
                stored.fields = copyFields(fields);
            }
        }

        private Object valueAt(int field, int index) {
            Vector values = (Vector) fields.get(new Integer(field));
            if (values == null || index < 0 || index >= values.size()) {
                throw new IndexOutOfBoundsException("field " + field + " has no value " + index);
            }
            return values.elementAt(index);
        }

        private Vector values(int field) {
            Integer key = new Integer(field);
            Vector values = (Vector) fields.get(key);
            if (values == null) {
                values = new Vector();
                fields.put(key, values);
            }
            return values;
        }
    }

    /** Copies the field table; the String[] values are never changed in place, so they are shared. */
    static Hashtable copyFields(Hashtable fields) {
        Hashtable copy = new Hashtable();
        Enumeration keys = fields.keys();
        while (keys.hasMoreElements()) {
            Object key = keys.nextElement();
            Vector values = (Vector) fields.get(key);
            Vector values2 = new Vector();
            for (int i = 0; i < values.size(); i++) {
                values2.addElement(values.elementAt(i));
            }
            copy.put(key, values2);
        }
        return copy;
    }
}
