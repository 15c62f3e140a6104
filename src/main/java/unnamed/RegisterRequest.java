package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

public final class RegisterRequest implements Packet {
	private byte[] headerBytes;
	private byte[] tailBytes;
	private String messageBody;

	public RegisterRequest(String hex34, String jsonBody, String hex35) {
		headerBytes = new byte[50];
		tailBytes = new byte[50];
		try {
			byte[] a = hex34.getBytes("gb2312");
			byte[] b = hex35.getBytes("gb2312");
			System.arraycopy(a, 0, headerBytes, 0, a.length);
			System.arraycopy(b, 0, tailBytes, 0, b.length);
			messageBody = jsonBody;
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
			dos.write(headerBytes);

			String encrypted = StringCodec.encode(messageBody);
			dos.write(encrypted.getBytes("gb2312"));

			dos.write(tailBytes);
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
