package unnamed;

import java.io.ByteArrayOutputStream;

// 确认已发送一条计费短信: 剩余条数 + 订单号
public final class SmsAckRequest implements Packet {
    private int remaining;
    private int orderId;

    public SmsAckRequest(int remaining, int orderId) {
        this.remaining = remaining;
        this.orderId = orderId;
    }

    public final byte[] toBytes() {
        byte[] data = null;

        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            stream.write(Codec.intToBytes(52));
            stream.write(Codec.intToBytes(6));
            stream.write(Codec.intToBytes(++Codec.sequence));
            stream.write(NetworkClient.authToken);
            stream.write(Codec.intToBytes(this.remaining));
            stream.write(Codec.intToBytes(this.orderId));
            stream.flush();
            data = stream.toByteArray();
            stream.close();
        } catch (Exception ex) {
        }

        return data;
    }
}
