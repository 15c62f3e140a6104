/*
 * Reads an acknowledgement whose first four bytes give the status; the next four are read but
 * never exposed.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public final class SmsAckReply
{
	// 定义字节数组statusBytes和reservedBytes用于存储状态和保留值
	private byte[] statusBytes = new byte[4];
	private byte[] reservedBytes = new byte[4];

	// 构造函数，接收一个字节数组作为参数
	public SmsAckReply(byte[] data)
	{
		// A short input leaves the remaining bytes zero; a null input throws, and that is ignored.
		try
		{
			// 创建一个字节数组输入流
			ByteArrayInputStream bais = new ByteArrayInputStream(data);

			// 从字节数组中读取数据到first字节数组
			bais.read(statusBytes);
			// 从字节数组中读取数据到second字节数组
			bais.read(reservedBytes);
			// 关闭字节数组输入流
			bais.close();
		} catch (Exception e)
		{
			// 忽略异常
		}
	}

	// 返回statusBytes字节数组转换后的整数值(状态, 0 为成功)
	public final int getStatus() {
		return Codec.bytesToInt(statusBytes);
	}
}
