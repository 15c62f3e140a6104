package unnamed;

import java.io.ByteArrayInputStream;

public final class UploadReply {
    private byte[] firstBytes = new byte[4];
    private byte[] secondBytes = new byte[4];

    public UploadReply(byte[] data) {
        try {
            ByteArrayInputStream stream = new ByteArrayInputStream(data);
            stream.read(this.firstBytes);
            if (data.length > 7) {
                stream.read(this.secondBytes);
            }

            stream.close();
        } catch (Exception ex) {
        }
    }

    public final int getStatus() {
        return Codec.bytesToInt(this.firstBytes);
    }

    public final int getErrorCode() {
        return Codec.bytesToInt(this.secondBytes);
    }
}
