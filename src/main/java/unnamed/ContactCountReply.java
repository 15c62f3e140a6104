package unnamed;

import java.io.ByteArrayInputStream;

// 联系人总数的响应: 状态 + 联系人个数
public final class ContactCountReply {
    private byte[] header = new byte[4];
    public int count;

    public ContactCountReply(byte[] data) {
        try {
            ByteArrayInputStream stream = new ByteArrayInputStream(data);
            stream.read(this.header);
            byte[] countBytes = new byte[4];
            stream.read(countBytes);
            this.count = Codec.bytesToInt(countBytes);
            stream.close();
        } catch (Exception ex) {
        }
    }

    public final int getStatus() {
        return Codec.bytesToInt(this.header);
    }
}
