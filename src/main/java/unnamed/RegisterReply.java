/*
 * Keeps the first four bytes of a reply as a status code, which getStatus decodes with
 * Codec.bytesToInt on every call.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public final class RegisterReply {
   private byte[] header = new byte[4];

   public RegisterReply(byte[] data) {
      try {
         ByteArrayInputStream stream;
         (stream = new ByteArrayInputStream(data)).read(this.header);
         stream.close();
      } catch (Exception e) {
         ;
      }
   }

   public final int getStatus() {
      return Codec.bytesToInt(this.header);
   }
}
