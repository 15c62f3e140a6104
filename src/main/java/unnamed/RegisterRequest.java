package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public final class RegisterRequest implements Packet {
	private byte[] nameBytes;
	private byte[] emailBytes;
	private String password;

	public RegisterRequest(String name, String password, String email) {
		nameBytes = new byte[50];
		emailBytes = new byte[50];
		try {
			byte[] nameData = name.getBytes("gb2312");
			byte[] emailData = email.getBytes("gb2312");
			System.arraycopy(nameData, 0, nameBytes, 0, nameData.length);
			System.arraycopy(emailData, 0, emailBytes, 0, emailData.length);
			this.password = password;
		} catch (Exception e) {
		}
	}

	public final byte[] toBytes() {
		byte[] pkt = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.write(Codec.intToBytes(144));
			dos.write(Codec.intToBytes(1));
			dos.write(Codec.intToBytes(++Codec.sequence));
			dos.write(nameBytes);

			String hashedPassword = Md5.hexDigest(password);
			dos.write(hashedPassword.getBytes("gb2312"));

			dos.write(emailBytes);
			dos.flush();
			baos.flush();
			pkt = baos.toByteArray();
			dos.close();
			baos.close();
		} catch (Exception e) {
		}
		return pkt;
	}
}
