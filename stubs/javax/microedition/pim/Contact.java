/*
 * Stands in for the phone's address book (JSR-75 PIM), which neither MicroEmulator
 * nor any Maven repository provides. Only what MISP calls is here.
 */
package javax.microedition.pim;

/** An address-book entry. */
public interface Contact extends PIMItem {

    /** Display name, a string field. */
    int FORMATTED_NAME = 105;

    /** Structured name, a string-array field (the indexes are below). */
    int NAME = 106;

    /** Telephone number, a string field that may hold several values. */
    int TEL = 115;

    /** Index of the family name in the NAME array. */
    int NAME_FAMILY = 0;

    /** Index of the given name in the NAME array. */
    int NAME_GIVEN = 1;
}
