package unnamed;

import java.io.ByteArrayOutputStream;

// 更新储存账号(按账号名): 账号记录(StoredAccount.toBytes)
public final class UpdateAccountRequest implements Packet {
    private byte[] record;

    public UpdateAccountRequest(byte[] record) {
        this.record = record;
    }

    public final byte[] toBytes() {
        byte[] data = null;

        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            stream.write(Codec.intToBytes(44 + this.record.length));
            stream.write(Codec.intToBytes(83));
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
