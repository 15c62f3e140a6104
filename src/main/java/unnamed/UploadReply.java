package unnamed;

import java.io.ByteArrayInputStream;

/**
 * Decodes a reply into a status from its first four bytes and an error code from the next four.
 * The error bytes are read only when the data holds at least eight bytes; otherwise they stay
 * zero.
 */
public final class UploadReply {
    private byte[] statusBytes = new byte[4];
    private byte[] errorCodeBytes = new byte[4];

    public UploadReply(byte[] data) {
        try {
            ByteArrayInputStream stream = new ByteArrayInputStream(data);
            stream.read(this.statusBytes);
            if (data.length > 7) {
                stream.read(this.errorCodeBytes);
            }

            stream.close();
        } catch (Exception ex) {
        }
    }

    public final int getStatus() {
        return Codec.bytesToInt(this.statusBytes);
    }

    public final int getErrorCode() {
        return Codec.bytesToInt(this.errorCodeBytes);
    }
}
