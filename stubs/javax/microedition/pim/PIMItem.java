/*
 * Stands in for the phone's address book (JSR-75 PIM), which neither MicroEmulator
 * nor any Maven repository provides. Only what MISP calls is here.
 */
package javax.microedition.pim;

/** One entry of a PIM list: fields, each holding zero or more values. */
public interface PIMItem {
    int countValues(int field);

    void addString(int field, int attributes, String value);

    String getString(int field, int index);

    void addStringArray(int field, int attributes, String[] value);

    String[] getStringArray(int field, int index);

    /** Stores the item in its list. */
    void commit() throws PIMException;
}
