package unnamed;

import java.io.ByteArrayInputStream;

// 定义一个名为 ProfileReply 的公共类，表示个人资料响应的读取器
public final class ProfileReply {
    // 声明一个私有的字节数组 header，用于存储头部信息
    private byte[] header;

    // 声明一个私有的整数 balance，用于存储龙币余额
    private int balance;

    // 声明一个私有的字符串 expireDate，用于存储到期时间
    private String expireDate;

    // 声明一个私有的字符串 userType，用于存储用户类型
    private String userType;

    // 声明一个公共的对象 result，用于存储读取到的数据结果
    public Profile result;

    // 构造方法，传入一个字节数组作为数据来源
    public ProfileReply(byte[] data) {
        // 初始化头部信息的字节数组
        this.header = new byte[4];

        try {
            // 创建一个 ByteArrayInputStream 对象来操作字节数组
            ByteArrayInputStream bin = new ByteArrayInputStream(data);

            // 读取头部信息
            bin.read(this.header);

            // 创建一个临时的字节数组，大小为4
            byte[] skipped = new byte[4];

            // 跳过接下来的 4 个字节
            bin.read(skipped);

            // 声明一个临时的字符串, 存放到期时间
            String expireText;

            // 读取到期时间
            byte[] expireBytes = new byte[20];
            // 从输入流 bin 中读取长度为 20 的字节数组，存储到 expireBytes 中
            bin.read(expireBytes);
            // 使用读取到的字节数组构建新的字符串 expireText
            expireText = new String(expireBytes);
            // 去除字符串 expireText 中的前导和尾随空白字符
            expireText = expireText.trim();
            // 将处理后的字符串赋值给 expireDate 字段
            this.expireDate = expireText;

            // 读取龙币余额
            byte[] balanceBytes = new byte[4];
            // 从输入流 bin 中读取长度为 4 的字节数组，存储到 balanceBytes 中
            bin.read(balanceBytes);
            // 将读取到的字节数组转换为整数，存储到 balance 字段
            this.balance = Codec.bytesToInt(balanceBytes);

            // 获取用户类型的长度
            byte[] lengthBytes = new byte[4];
            // 从输入流 bin 中读取长度为 4 的字节数组，存储到 lengthBytes 中
            bin.read(lengthBytes);
            // 使用工具类 Codec 将字节数组转换为整数，存储到变量 length 中
            int length = Codec.bytesToInt(lengthBytes);
            // 用户类型的长度不能超过输入流中剩余的字节数
            if (length > bin.available()) {
                length = bin.available();
            }

            // 根据用户类型的长度创建字节数组
            byte[] userTypeBytes = new byte[length];
            // 从输入流 bin 中读取长度为指定长度的字节数组，存储到 userTypeBytes 中
            bin.read(userTypeBytes);

            try {
                // 将读取到的字节数组转换为字符串
                // 转换时使用 "gb2312" 字符编码
                this.userType = new String(userTypeBytes, "gb2312");
            } catch (Exception e) {
                // 若转换过程中出现异常，忽略并继续执行后续代码
            }

            // 关闭输入流 bin
            bin.close();

            // 初始化结果对象并设置其变量的值
            this.result = new Profile();
            this.result.balance = balance;
            this.result.expireDate = expireDate;
            this.result.userType = userType;
        } catch (Exception e) {
            // 捕获异常并忽略
        }
    }


    // 获取响应的状态值(0 为成功)
    public final int getStatus() {
        // 将头部信息的前四个字节转换为整数并返回
        return Codec.bytesToInt(this.header);
    }
}
