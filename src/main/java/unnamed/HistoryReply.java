package unnamed;

// 历史操作的响应: 状态 + 记录个数 + 每条记录(50字节时间, 100字节内容)
public final class HistoryReply {
    private byte[] header = new byte[4];
    public HistoryEntry[] items = new HistoryEntry[0];

    public HistoryReply(byte[] data) {
        System.arraycopy(data, 0, this.header, 0, 4);
        byte[] body = new byte[data.length - 4];
        System.arraycopy(data, 4, body, 0, body.length);
        StringPairTable table = new StringPairTable(body);
        if (table.records != null) {
            this.items = new HistoryEntry[table.records.length];
            for (int i = 0; i < table.records.length; i++) {
                this.items[i] = new HistoryEntry();
                this.items[i].time = table.records[i][0];
                this.items[i].content = table.records[i][1];
            }
        }
    }

    public final int getStatus() {
        return Codec.bytesToInt(this.header);
    }
}
