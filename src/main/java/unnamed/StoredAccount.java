package unnamed;

import java.io.ByteArrayOutputStream;

// 储存的账号: 账号名、游戏名、账号ID、账号密码、备注
public final class StoredAccount {
    public String name;
    public String gameName;
    public String accountId;
    public String password;
    public String note;

    public final StoredAccount copy() {
        StoredAccount record = new StoredAccount();
        record.name = this.name;
        record.gameName = this.gameName;
        record.accountId = this.accountId;
        record.password = this.password;
        record.note = this.note;
        return record;
    }

    // 与 AccountBatchReply 的解析顺序一致: 每项为2字节长度 + gb2312字节, 空项只有长度0
    public final byte[] toBytes() {
        byte[] data = null;

        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            String[] values = {this.name, this.gameName, this.accountId, this.password, this.note};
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
