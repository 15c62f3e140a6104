/*
 * Uses the same header-only layout as the other count requests: the ints 44 and 54, the next
 * Codec.sequence value, then NetworkClient.authToken; it returns null if any write throws.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

// 请求服务器联系人总数, 并开始联系人下载
public final class ContactCountRequest implements Packet {

    public final byte[] toBytes() {
        byte[] data = null;

        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            stream.write(Codec.intToBytes(44));
            stream.write(Codec.intToBytes(54));
            stream.write(Codec.intToBytes(++Codec.sequence));
            stream.write(NetworkClient.authToken);
            stream.flush();
            data = stream.toByteArray();
            stream.close();
        } catch (Exception ex) {
        }

        return data;
    }
}
