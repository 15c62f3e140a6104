/*
 * Parses a byte buffer holding a 4-byte record count followed by fixed-width records, each a
 * 50-byte key and a 100-byte value decoded as GB2312 and trimmed. Any exception is caught
 * silently, so records may stay null.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public final class StringPairTable {
    private int recordCount = 0;
    public String[][] records;

    public StringPairTable(byte[] data) {
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(data);
            byte[] header = new byte[4];
            in.read(header);
            recordCount = Codec.bytesToInt(header);
            byte[] keyBytes = new byte[50];
            byte[] valueBytes = new byte[100];
            // Each record takes 150 bytes, so with 300 bytes left at most 2 records are accepted.
            if(recordCount < 0 || recordCount > in.available() / (keyBytes.length + valueBytes.length)) {
                throw new IllegalArgumentException();
            }

            records = new String[recordCount][2];

            for(int index = 0; index < recordCount; ++index) {
                in.read(keyBytes);
                in.read(valueBytes);
                // Trimming strips the padding that fills each fixed-width field.
                records[index][0] = new String(keyBytes, "gb2312").trim();
                records[index][1] = new String(valueBytes, "gb2312").trim();
            }

            in.close();
        } catch (Exception ex) {}

    }
}
