/*
 * Builds the password-change request: the common header, the name in a 50-byte field, a digest of
 * the timestamp joined to the old password's digest, the timestamp itself and the new password's
 * digest, with all text as gb2312. The timestamp is taken when the object is built, so toBytes
 * reuses it on every call while drawing a fresh sequence number each time.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class ChangePasswordRequest implements Packet {
    /**
     * Shorter names are zero-padded; a name over 50 encoded bytes makes arraycopy throw, so the
     * passwords and timestamp stay unset.
     */
    private byte[] nameBytes = new byte[50];
    private String oldPassword;
    private String newPassword;
    private String timestamp;

    public ChangePasswordRequest(String name, String oldPassword, String newPassword) {
        try {
            byte[] nameData = name.getBytes("gb2312");
            System.arraycopy(nameData, 0, this.nameBytes, 0, nameData.length);
            this.oldPassword = oldPassword;
            this.newPassword = newPassword;
            this.timestamp = Codec.timeStamp();
        } catch (Exception ex) {}

    }

    public final byte[] toBytes() {
        byte[] data = null;

        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            stream.write(Codec.intToBytes(164));
            stream.write(Codec.intToBytes(5));
            stream.write(Codec.intToBytes(++Codec.sequence));
            stream.write(NetworkClient.authToken);
            stream.write(this.nameBytes);
            String hashedPassword = Md5.hexDigest(this.timestamp + Md5.hexDigest(this.oldPassword));
            stream.write(hashedPassword.getBytes("gb2312"));
            stream.write(this.timestamp.getBytes("gb2312"));
            String hashedNewPassword = Md5.hexDigest(this.newPassword);
            stream.write(hashedNewPassword.getBytes("gb2312"));
            stream.flush();
            data = stream.toByteArray();
            stream.close();
        } catch (Exception ex) {}

        return data;
    }
}
