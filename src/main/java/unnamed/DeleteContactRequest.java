/*
 * Builds a packet asking to delete one contact: three header integers, the shared auth token, the
 * integer 1, and the name in GB2312 in a fixed 50-byte field.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

// 删除服务器上一个联系人的数据包类，实现了Packet接口
public final class DeleteContactRequest implements Packet
{
	// 缓冲区，用于存储联系人姓名
	private byte[] nameBuffer = new byte[50];

	// 构造函数，初始化时接受一个字符串参数
	public DeleteContactRequest(String name)
	{
		// A shorter name leaves trailing zero bytes. A name over 50 encoded bytes makes the copy
		// throw; that is ignored and the field stays all zero.
		try
		{
			// 将字符串转换为字节数组并存储到缓冲区中
			System.arraycopy(name.getBytes("gb2312"), 0, nameBuffer, 0, name.getBytes("gb2312").length);
		} catch (Exception e)
		{
			// 忽略异常
		}
	}

	// 实现 Packet 接口的 toBytes 方法，返回命令字节数组
	public final byte[] toBytes()
	{
		byte[] cmd = null;

		try
		{
			// 创建一个字节数组输出流，用于拼接命令字节
			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			// 拼接命令字节
			bos.write(Codec.intToBytes(98));
			bos.write(Codec.intToBytes(55));
			bos.write(Codec.intToBytes(++Codec.sequence));
			bos.write(NetworkClient.authToken);
			bos.write(Codec.intToBytes(1));
			bos.write(this.nameBuffer);
			// 刷新输出流
			bos.flush();
			// 将输出流中的字节数组赋值给 cmd 变量
			cmd = bos.toByteArray();
			// 关闭输出流
			bos.close();
		} catch (Exception e)
		{
			// 忽略异常
		}

		// 返回命令字节数组
		return cmd;
	}
}
