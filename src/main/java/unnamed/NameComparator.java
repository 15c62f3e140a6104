/*
 * Orders stored records for an RMS enumeration by the first gb2312 byte of a name field, and
 * parses each record through Storage's shared input-stream fields.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordComparator;

final class NameComparator implements RecordComparator {
    private final Storage storage;


    private NameComparator(Storage storage, byte unused) {
        this.storage = storage;
    }

    /**
     * Each record must start with a boolean flag, followed by a UTF name when the flag is true; a
     * record that cannot be parsed this way becomes an unchecked RuntimeException.
     */
    public final int compare(byte[] first, byte[] second) {
        String firstKey = null;
        String secondKey = null;

        int firstLeadByte;
        int secondLeadByte;
        try {
            Storage.setByteIn(this.storage, new ByteArrayInputStream(first));
            Storage.setDataIn(this.storage, new DataInputStream(Storage.getByteIn(this.storage)));
            if(Storage.getDataIn(this.storage).readBoolean()) {
                firstKey = Storage.getDataIn(this.storage).readUTF();
            }

            Storage.getDataIn(this.storage).close();
            Storage.getByteIn(this.storage).close();
            Storage.setByteIn(this.storage, new ByteArrayInputStream(second));
            Storage.setDataIn(this.storage, new DataInputStream(Storage.getByteIn(this.storage)));
            if(Storage.getDataIn(this.storage).readBoolean()) {
                secondKey = Storage.getDataIn(this.storage).readUTF();
            }

            Storage.getDataIn(this.storage).close();
            Storage.getByteIn(this.storage).close();
            firstLeadByte = 0;
            secondLeadByte = 0;
        } catch (Exception ex) {
            throw new RuntimeException();
        }

        // Only the first byte of each encoded name is compared, so names sharing a lead byte rank
        // equal; for example, "Ann" (65) against "Bob" (66) gives -1, PRECEDES. A missing or empty
        // first name stops both reads and leaves both bytes 0, while a missing second name leaves
        // only its own byte 0.
        try {
            ByteArrayInputStream byteStream = new ByteArrayInputStream(firstKey.getBytes("gb2312"));
            DataInputStream dataStream = new DataInputStream(byteStream);
            firstLeadByte = dataStream.readUnsignedByte();
            dataStream.close();
            byteStream.close();
            byteStream = new ByteArrayInputStream(secondKey.getBytes("gb2312"));
            dataStream = new DataInputStream(byteStream);
            secondLeadByte = dataStream.readUnsignedByte();
            dataStream.close();
            byteStream.close();
        } catch (Exception ex) {
            ;
        }

        return firstLeadByte > secondLeadByte?1:(firstLeadByte < secondLeadByte?-1:0);
    }

    NameComparator(Storage storage) {
        this(storage, (byte)0);
    }
}
