package unnamed;

import java.io.ByteArrayOutputStream;

// HistoryRequest 类实现了 Packet 接口
public final class HistoryRequest implements Packet
{
	// toBytes 方法用于生成数据包的字节数组
	public final byte[] toBytes()
	{
		// 声明一个字节数组变量 cmd，并初始化为 null
		byte[] cmd = null;

		try
		{
			// 创建一个字节数组输出流 bos
			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			// 将整数 44 转换为字节数组并写入输出流
			bos.write(Codec.intToBytes(44));
			// 将整数 96 转换为字节数组并写入输出流
			bos.write(Codec.intToBytes(96));
			// 将序列号自增，并转换为字节数组写入输出流
			bos.write(Codec.intToBytes(++Codec.sequence));
			// 将 NetworkClient 类中的 authToken 字节数组写入输出流
			bos.write(NetworkClient.authToken);

			// 刷新输出流
			bos.flush();
			// 将输出流中的内容转换为字节数组，并赋值给 cmd
			cmd = bos.toByteArray();
			// 关闭输出流
			bos.close();
		} catch (Exception e)
		{
			// 捕获异常，忽略处理
		}

		// 返回生成的字节数组
		return cmd;
	}
}
