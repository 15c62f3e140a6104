package unnamed;

import java.io.ByteArrayOutputStream;

// 批量删除服务器联系人: 联系人个数 + 每个50字节的姓名
public final class DeleteContactsRequest implements Packet {
    private int count;
    private byte[] names;

    public DeleteContactsRequest(int count, byte[] names) {
        this.count = count;
        this.names = names;
    }

    public final byte[] toBytes() {
        byte[] data = null;

        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            stream.write(Codec.intToBytes(48 + this.names.length));
            stream.write(Codec.intToBytes(55));
            stream.write(Codec.intToBytes(++Codec.sequence));
            stream.write(NetworkClient.authToken);
            stream.write(Codec.intToBytes(this.count));
            stream.write(this.names);
            stream.flush();
            data = stream.toByteArray();
            stream.close();
        } catch (Exception ex) {
        }

        return data;
    }
}
