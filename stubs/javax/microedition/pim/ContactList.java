/*
 * Stands in for the phone's address book (JSR-75 PIM), which neither MicroEmulator
 * nor any Maven repository provides. Only what MISP calls is here.
 */
package javax.microedition.pim;

/** The opened address book. Its items() are Contacts. */
public interface ContactList extends PIMList {
    /** A new, empty contact of this list; it is stored on commit(). */
    Contact createContact();
}
