/*
 * Builds a login packet from three header integers, the 50-byte GB2312 name, an MD5 hex digest of
 * the password salted with a timestamp, the timestamp itself and a closing zero. The timestamp is
 * fixed in the constructor, so repeated toBytes calls differ only in their sequence number.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

// LoginRequest 类实现了 Packet 接口
public final class LoginRequest implements Packet
{
	private byte[] nameBuffer = new byte[50];
	private String password;
	private String timeStamp;
	private int counter = 0;

	public LoginRequest(String name, String password)
	{
		try
		{
			byte[] nameBytes = name.getBytes("gb2312");
			System.arraycopy(nameBytes, 0, this.nameBuffer, 0, nameBytes.length);
			this.password = password;
			this.timeStamp = Codec.timeStamp();
		} catch (Exception e)
		{
			// 忽略异常
		}
	}

	// toBytes 方法用于生成数据包的字节数组
	public final byte[] toBytes()
	{
		byte[] result = null;
		try
		{
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(bos);
			dos.write(Codec.intToBytes(104));
			dos.write(Codec.intToBytes(4));
			dos.write(Codec.intToBytes(++Codec.sequence));
			dos.write(this.nameBuffer);
			// A 32-character password is treated as already being a hex digest; any other password
			// is digested first, so both paths send digest(timestamp + digest).
			if (this.password.length() != 32)
			{
				dos.write(Md5.hexDigest(this.timeStamp + Md5.hexDigest(this.password)).getBytes("gb2312"));
			} else
			{
				dos.write(Md5.hexDigest(this.timeStamp + this.password).getBytes("gb2312"));
			}

			dos.write(this.timeStamp.getBytes("gb2312"));
			dos.write(Codec.intToBytes(0));
			dos.flush();
			bos.flush();
			result = bos.toByteArray();
			dos.close();
			bos.close();
		} catch (Exception e)
		{
			// 忽略异常
		}

		return result;
	}
}
