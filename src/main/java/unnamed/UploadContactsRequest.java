/*
 * Wraps already-encoded contact data in an upload packet through the static buildPacket; the
 * constructor keeps nothing and toBytes returns null.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public final class UploadContactsRequest implements Packet {


    public UploadContactsRequest(ContactInfo contact, int type) {
    }

    public final byte[] toBytes() {
        return null;
    }

    public static byte[] buildPacket(int count, byte[] contentBytes) {
        byte[] packetData = null;

        try {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            DataOutputStream stream = new DataOutputStream(byteStream);
            // The first field is 49 plus the content length, so it grows with contentBytes; after
            // it come 51, the next sequence number, the token, the count and a single byte 1, all
            // ahead of the content.
            stream.write(Codec.intToBytes(49 + contentBytes.length));
            stream.write(Codec.intToBytes(51));
            stream.write(Codec.intToBytes(++Codec.sequence));
            stream.write(NetworkClient.authToken);
            stream.write(Codec.intToBytes(count));
            stream.writeByte(1);
            stream.write(contentBytes);
            stream.flush();
            byteStream.flush();
            packetData = byteStream.toByteArray();
            stream.close();
            byteStream.close();
        } catch (Exception ex) {
        }

        return packetData;
    }
}
