package unnamed;

// 响应包的12字节包头: 总长度(含包头)、命令、序号
public final class ResponseHeader {
    public int length;
    public int command;
    public int sequence;

    public ResponseHeader(byte[] data) {
        byte[] value = new byte[4];
        System.arraycopy(data, 0, value, 0, 4);
        this.length = Codec.bytesToInt(value);
        System.arraycopy(data, 4, value, 0, 4);
        this.command = Codec.bytesToInt(value);
        System.arraycopy(data, 8, value, 0, 4);
        this.sequence = Codec.bytesToInt(value);
    }
}
