/*
 * Declares a contract for objects that serialize themselves to bytes.
 */
package unnamed;

public interface Packet {
    byte[] toBytes();
}
