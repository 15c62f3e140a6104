/*
 * Stands in for the phone's address book (JSR-75 PIM), which neither MicroEmulator
 * nor any Maven repository provides. Only what MISP calls is here.
 */
package javax.microedition.pim;

/** An address-book entry. */
public interface Contact extends PIMItem {
    /** Structured name, a string-array field; the whole name is its first element. */
    int NAME = 106;
    /** Telephone number. */
    int TEL = 115;
}
