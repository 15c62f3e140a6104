/*
 * Builds a header-only request: three integers, the middle one 32 and the last a fresh sequence
 * number, followed by the shared auth token. It matches HistoryRequest except for that middle
 * value.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class ProfileRequest implements Packet
{
	public final byte[] toBytes()
	{
		// 声明一个字节数组变量cmd用来存储命令数据
		byte[] cmd = null;

		try
		{
			// 创建一个字节数组输出流
			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			// 将整型数据转换为字节数组并写入输出流
			bos.write(Codec.intToBytes(44));
			bos.write(Codec.intToBytes(32));
			bos.write(Codec.intToBytes(++Codec.sequence));
			// 将认证令牌写入输出流
			bos.write(NetworkClient.authToken);
			// 刷新输出流
			bos.flush();
			// 将输出流中的数据转换为字节数组并赋值给cmd变量
			cmd = bos.toByteArray();
			// 关闭输出流
			bos.close();
		} catch (Exception e)
		{
			// 捕获异常并忽略
		}

		// 返回命令数据
		return cmd;
	}
}
