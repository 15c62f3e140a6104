package unnamed;

import java.io.ByteArrayOutputStream;

// 新增储存账号: 账号记录(StoredAccount.toBytes)
public final class AddAccountRequest implements Packet {
    private byte[] record;

    public AddAccountRequest(byte[] record) {
        this.record = record;
    }

    public final byte[] toBytes() {
        byte[] data = null;

        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            stream.write(Codec.intToBytes(44 + this.record.length));
            stream.write(Codec.intToBytes(82));
            stream.write(Codec.intToBytes(++Codec.sequence));
            stream.write(NetworkClient.authToken);
            stream.write(this.record);
            stream.flush();
            data = stream.toByteArray();
            stream.close();
        } catch (Exception ex) {
        }

        return data;
    }
}
