/*
 * Stands in for the phone's address book (JSR-75 PIM), which neither MicroEmulator
 * nor any Maven repository provides. Only what MISP calls is here.
 */
package javax.microedition.pim;

/** Thrown when the address book cannot be opened, read or written. */
public class PIMException extends Exception {
    public PIMException(String message) {
        super(message);
    }
}
