package unnamed;

import java.io.ByteArrayInputStream;

public final class AccountCountReply {
	// 定义两个字节数组用于存储头部信息
	private byte[] first = new byte[4];
	private byte[] second = new byte[4];

	// 构造方法，接收一个字节数组作为参数
	public AccountCountReply(byte[] bytes) {
		try {
			// 创建一个字节数组输入流
			ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
			// 从输入流中读取数据到 first 字节数组
			bais.read(this.first);
			// 从输入流中读取数据到 second 字节数组
			bais.read(this.second);
			// 关闭输入流
			bais.close();
		} catch (Exception ignored) {
		}
	}

	// 获取 first 字节数组转换后的整数
	public final int getStatus() {
		return Codec.bytesToInt(this.first);
	}

	// 获取 second 字节数组转换后的整数
	public final int getCount() {
		return Codec.bytesToInt(this.second);
	}
}
