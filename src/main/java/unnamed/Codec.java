package unnamed;

import java.util.Calendar;

// 网络数据的编码工具类: 整数/短整数与字节数组互转(小端序), 以及时间戳
public final class Codec {
    // 请求包的序号, 每个数据包发送前自增
    public static int sequence = 0;

    public static byte[] intToBytes(int value) {
        byte[] data = new byte[4];
        data[0] = (byte) value;
        data[1] = (byte) (value >> 8);
        data[2] = (byte) (value >> 16);
        data[3] = (byte) (value >> 24);
        return data;
    }

    public static byte[] shortToBytes(int value) {
        byte[] data = new byte[2];
        data[0] = (byte) value;
        data[1] = (byte) (value >> 8);
        return data;
    }

    public static int bytesToInt(byte[] data) {
        return (data[0] & 0xff) | (data[1] & 0xff) << 8 | (data[2] & 0xff) << 16 | (data[3] & 0xff) << 24;
    }

    // 返回 0 到 65535 之间的长度值
    public static int bytesToShort(byte[] data) {
        return (data[0] & 0xff) | (data[1] & 0xff) << 8;
    }

    // 6个ASCII字符的时间戳(HHmmss), 登录时用作密码摘要的盐
    public static String timeStamp() {
        Calendar calendar = Calendar.getInstance();
        int value = calendar.get(Calendar.HOUR_OF_DAY) * 10000 + calendar.get(Calendar.MINUTE) * 100 + calendar.get(Calendar.SECOND);
        return String.valueOf(1000000 + value).substring(1);
    }
}
