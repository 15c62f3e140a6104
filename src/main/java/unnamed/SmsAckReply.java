package unnamed;

import java.io.ByteArrayInputStream;

public final class SmsAckReply
{
	// 定义字节数组first和second用于存储数据
	private byte[] first = new byte[4];
	private byte[] second = new byte[4];

	// 构造函数，接收一个字节数组作为参数
	public SmsAckReply(byte[] data)
	{
		try
		{
			// 创建一个字节数组输入流
			ByteArrayInputStream bais = new ByteArrayInputStream(data);

			// 从字节数组中读取数据到first字节数组
			bais.read(first);
			// 从字节数组中读取数据到second字节数组
			bais.read(second);
			// 关闭字节数组输入流
			bais.close();
		} catch (Exception e)
		{
			// 忽略异常
		}
	}

	// 返回first字节数组转换后的整数值
	public final int getValue() {
		return Codec.bytesToInt(first);
	}
}
