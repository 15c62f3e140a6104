/*
 * Decodes a reply payload made of a four-byte record count followed by that many account records,
 * each holding five length-prefixed GB2312 text fields. The constructor splits the payload into
 * the count and the remaining bytes. parseEntries then reads those bytes in order and fills one
 * StoredAccount per record with name, game name, account id, password and note.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.util.Vector;

public final class AccountBatchReply {
   private byte[] entryData = null;
   private byte[] countBytes = new byte[4];

   public AccountBatchReply(byte[] data) {
      try {
         ByteArrayInputStream stream;
         (stream = new ByteArrayInputStream(data)).read(this.countBytes);
         // Everything after the count is copied here. If the payload is shorter than four bytes,
         // this size is negative, the exception is swallowed and entryData stays null.
         this.entryData = new byte[data.length - 4];
         stream.read(this.entryData);
         stream.close();
      } catch (Exception e) {
         ;
      }

   }

   public final Vector parseEntries() {
      Vector entries = new Vector();
      ByteArrayInputStream stream = new ByteArrayInputStream(this.entryData);
      byte[] lengthBytes = new byte[2];
      int index = 0;

      while(true) {
         // The count is decoded again on each pass. A count of zero returns an empty Vector.
         if(index >= Codec.bytesToInt(this.countBytes)) {
            return entries;
         }

         StoredAccount record = new StoredAccount();

         String value;
         byte[] textBytes;
         int length;
         try {
            stream.read(lengthBytes);
            // A length of zero or less reads no text and leaves the field unset, so the next two
            // bytes are taken as the following field's length.
            if((length = Codec.bytesToShort(lengthBytes)) > 0) {
               textBytes = new byte[length];
               stream.read(textBytes);
               value = new String(textBytes, "gb2312");
               record.name = value;
            }

            stream.read(lengthBytes);
            if((length = Codec.bytesToShort(lengthBytes)) > 0) {
               textBytes = new byte[length];
               stream.read(textBytes);
               value = new String(textBytes, "gb2312");
               record.gameName = value;
            }

            stream.read(lengthBytes);
            if((length = Codec.bytesToShort(lengthBytes)) > 0) {
               textBytes = new byte[length];
               stream.read(textBytes);
               value = new String(textBytes, "gb2312");
               record.accountId = value;
            }

            stream.read(lengthBytes);
            if((length = Codec.bytesToShort(lengthBytes)) > 0) {
               textBytes = new byte[length];
               stream.read(textBytes);
               value = new String(textBytes, "gb2312");
               record.password = value;
            }

            stream.read(lengthBytes);
            if((length = Codec.bytesToShort(lengthBytes)) > 0) {
               textBytes = new byte[length];
               stream.read(textBytes);
               value = new String(textBytes, "gb2312");
               record.note = value;
            }

            // A record is added only after all five fields are read. Any exception skips the
            // record, but index still advances, so the loop ends after count attempts.
            entries.addElement(record);
         } catch (Exception e) {
            ;
         }

         ++index;
      }
   }
}
