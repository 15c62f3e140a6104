/*
 * Stands in for the phone's address book (JSR-75 PIM), which neither MicroEmulator
 * nor any Maven repository provides. Only what MISP calls is here.
 */
package javax.microedition.pim;

/** Entry point: PIM.getInstance().openPIMList(PIM.CONTACT_LIST, mode, name). */
public abstract class PIM {
    public static final int CONTACT_LIST = 1;
    public static final int READ_ONLY = 1;
    public static final int WRITE_ONLY = 2;

    private static PIM instance;

    public static synchronized PIM getInstance() {
        if (instance == null) {
            instance = new AddressBook();
        }
        return instance;
    }

    public abstract PIMList openPIMList(int pimListType, int mode, String name) throws PIMException;

    public abstract String[] listPIMLists(int pimListType);

    /* not JSR-75: for tests on the host, never called by the MIDlet */
    public static void clearContacts() {
        AddressBook.STORE.removeAllElements();
    }

    /** Stores a contact with the given name and one telephone number (may be null). */
    public static void addContact(String name, String tel) {
        AddressBook.Card card = new AddressBook.Card();
        card.addStringArray(Contact.NAME, 0, new String[] {name});
        if (tel != null) {
            card.addString(Contact.TEL, 0, tel);
        }
        AddressBook.STORE.addElement(card);
    }
}
