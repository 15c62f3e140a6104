package unnamed;

import java.io.ByteArrayInputStream;

public final class ResponseHeader2 {
    private byte[] firstBytes = new byte[4];
    private byte[] secondBytes = new byte[4];

    public ResponseHeader2(byte[] data) {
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

    public final int getFirstValue() {
        return Codec.bytesToInt(this.firstBytes);
    }

    public final int getSecondValue() {
        return Codec.bytesToInt(this.secondBytes);
    }
}
