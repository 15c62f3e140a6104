/*
 * Encodes a payload-free request as the ints 44 and 33, the pre-incremented Codec.sequence and
 * NetworkClient.authToken, in that order; exceptions are swallowed and null is returned.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class StatisticsRequest implements Packet {

    public final byte[] toBytes() {
        byte[] data = null;

        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            stream.write(Codec.intToBytes(44));
            stream.write(Codec.intToBytes(33));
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
