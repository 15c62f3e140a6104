package unnamed;

import java.io.ByteArrayInputStream;

// 联系人总数的响应: 状态 + 联系人个数
public final class SequenceHeader {
    private byte[] header = new byte[4];
    public int length;

    public SequenceHeader(byte[] data) {
        try {
            ByteArrayInputStream stream = new ByteArrayInputStream(data);
            stream.read(this.header);
            byte[] countBytes = new byte[4];
            stream.read(countBytes);
            this.length = Codec.bytesToInt(countBytes);
            stream.close();
        } catch (Exception ex) {
        }
    }

    public final int getHeader() {
        return Codec.bytesToInt(this.header);
    }
}
