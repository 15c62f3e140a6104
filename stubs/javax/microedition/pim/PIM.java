/*
 * Stands in for the phone's address book (JSR-75 PIM), which neither MicroEmulator
 * nor any Maven repository provides. Only what MISP calls is here.
 *
 * The address book is one in-memory contact list ("Contacts"), shared by every
 * openPIMList(CONTACT_LIST, ...) in this JVM and lost when it exits. It knows two
 * fields: Contact.NAME (array of 5; family and given name kept) and Contact.TEL.
 * The app only uses PIM when System.getProperty("microedition.pim.version") is set,
 * so start the emulator with -Dmicroedition.pim.version=1.0 to enable it.
 */
package javax.microedition.pim;

/** Entry point: PIM.getInstance().openPIMList(PIM.CONTACT_LIST, mode[, name]). */
public abstract class PIM {

    public static final int CONTACT_LIST = 1;
    public static final int EVENT_LIST = 2;
    public static final int TODO_LIST = 3;

    public static final int READ_ONLY = 1;
    public static final int WRITE_ONLY = 2;
    public static final int READ_WRITE = 3;

    private static PIM instance;

    protected PIM() {
    }

    public static synchronized PIM getInstance() {
        if (instance == null) {
            instance = new AddressBook();
        }
        return instance;
    }

    /** Opens the default list of the type. */
    public abstract PIMList openPIMList(int pimListType, int mode) throws PIMException;

    /** Opens the named list of the type (a name from listPIMLists). */
    public abstract PIMList openPIMList(int pimListType, int mode, String name) throws PIMException;

    /** Names of the lists of the type; CONTACT_LIST has one. */
    public abstract String[] listPIMLists(int pimListType);

    /* ---- not JSR-75: hooks for tests and tools on the host, never call them from the MIDlet ---- */

    /** Empties the address book. */
    public static void clearContacts() {
        AddressBook.clear();
    }

    /** Stores a contact with the given name (as family name) and one telephone number (may be null). */
    public static void addContact(String name, String tel) {
        AddressBook.add(name, tel);
    }
}
