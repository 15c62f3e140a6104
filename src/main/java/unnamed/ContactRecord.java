package unnamed;

import java.io.ByteArrayOutputStream;

// 储存的账号: 账号名、游戏名、账号ID、账号密码、备注
public final class ContactRecord {
    public String name;
    public String phone;
    public String email;
    public String address;
    public String note;

    public final ContactRecord copy() {
        ContactRecord record = new ContactRecord();
        record.name = this.name;
        record.phone = this.phone;
        record.email = this.email;
        record.address = this.address;
        record.note = this.note;
        return record;
    }

    // 与 AccountBatchReply 的解析顺序一致: 每项为2字节长度 + gb2312字节, 空项只有长度0
    public final byte[] toBytes() {
        byte[] data = null;

        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            String[] values = {this.name, this.phone, this.email, this.address, this.note};
            for (int i = 0; i < values.length; i++) {
                if (values[i] != null && values[i].length() > 0) {
                    byte[] bytes = values[i].getBytes("gb2312");
                    stream.write(Codec.shortToBytes(bytes.length));
                    stream.write(bytes);
                } else {
                    stream.write(Codec.shortToBytes(0));
                }
            }
            stream.flush();
            data = stream.toByteArray();
            stream.close();
        } catch (Exception ex) {
        }

        return data;
    }
}
