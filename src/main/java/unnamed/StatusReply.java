/*
 * Keeps the first four bytes of a reply and decodes them with Codec.bytesToInt; shorter or null
 * input leaves the missing bytes zero.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public final class StatusReply {
    private byte[] header = new byte[4];

    public StatusReply(byte[] data) {
        try {
            ByteArrayInputStream stream = new ByteArrayInputStream(data);
            stream.read(this.header);
            stream.close();
        } catch (Exception ex) {}

    }

    public final int getStatus() {
        return Codec.bytesToInt(this.header);
    }
}
