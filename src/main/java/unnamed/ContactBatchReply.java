package unnamed;

// 一批下载的联系人: 个数 + 各联系人的字节流(ContactInfo.serialize)
public final class ContactBatchReply {
    public int count;
    public ContactInfo[] items;

    public ContactBatchReply(byte[] data) {
        byte[] countBytes = new byte[4];
        System.arraycopy(data, 0, countBytes, 0, 4);
        this.count = Codec.bytesToInt(countBytes);
        byte[] body = new byte[data.length - 4];
        System.arraycopy(data, 4, body, 0, body.length);
        this.items = ContactInfo.deserialize(body, this.count);
    }
}
