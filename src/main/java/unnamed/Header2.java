package unnamed;

import java.io.ByteArrayInputStream;

public final class Header2 {
   private byte[] header = new byte[4];

   public Header2(byte[] data) {
      try {
         ByteArrayInputStream stream;
         (stream = new ByteArrayInputStream(data)).read(this.header);
         stream.close();
      } catch (Exception e) {
         ;
      }
   }

   public final int getLength() {
      return Codec.bytesToInt(this.header);
   }
}
