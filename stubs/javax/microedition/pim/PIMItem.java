/*
 * Stands in for the phone's address book (JSR-75 PIM), which neither MicroEmulator
 * nor any Maven repository provides. Only what MISP calls is here.
 */
package javax.microedition.pim;

/** One entry of a PIM list: fields, each holding zero or more values. */
public interface PIMItem {

    /** Attribute value meaning "no attribute". */
    int ATTR_NONE = 0;

    /** Number of values stored in the field. */
    int countValues(int field);

    /** Appends a string value to the field. */
    void addString(int field, int attributes, String value);

    /** The string value at the given index of the field. */
    String getString(int field, int index);

    /** Appends a string-array value (e.g. the parts of a name) to the field. */
    void addStringArray(int field, int attributes, String[] value);

    /** The string-array value at the given index of the field. */
    String[] getStringArray(int field, int index);

    /** Stores the item in its list. */
    void commit() throws PIMException;
}
