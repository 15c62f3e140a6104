package unnamed;

import java.io.ByteArrayInputStream;

public final class AccountCountReply {
	// 定义两个字节数组用于存储状态和账号个数
	private byte[] statusBytes = new byte[4];
	private byte[] countBytes = new byte[4];

	// 构造方法，接收一个字节数组作为参数
	public AccountCountReply(byte[] bytes) {
		try {
			// 创建一个字节数组输入流
			ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
			// 从输入流中读取数据到 statusBytes 字节数组
			bais.read(this.statusBytes);
			// 从输入流中读取数据到 countBytes 字节数组
			bais.read(this.countBytes);
			// 关闭输入流
			bais.close();
		} catch (Exception ignored) {
		}
	}

	// 获取 statusBytes 字节数组转换后的整数
	public final int getStatus() {
		return Codec.bytesToInt(this.statusBytes);
	}

	// 获取 countBytes 字节数组转换后的整数
	public final int getCount() {
		return Codec.bytesToInt(this.countBytes);
	}
}
