package unnamed;

import java.io.ByteArrayOutputStream;

// 删除服务器上储存的账号: 50字节的账号名
public final class DeleteAccountRequest implements Packet {
    private byte[] nameBuffer = new byte[50];

    public DeleteAccountRequest(String accountName) {
        try {
            byte[] nameBytes = accountName.getBytes("gb2312");
            System.arraycopy(nameBytes, 0, this.nameBuffer, 0, nameBytes.length);
        } catch (Exception ex) {
        }
    }

    public final byte[] toBytes() {
        byte[] data = null;

        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            stream.write(Codec.intToBytes(94));
            stream.write(Codec.intToBytes(84));
            stream.write(Codec.intToBytes(++Codec.sequence));
            stream.write(NetworkClient.authToken);
            stream.write(this.nameBuffer);
            stream.flush();
            data = stream.toByteArray();
            stream.close();
        } catch (Exception ex) {
        }

        return data;
    }
}
