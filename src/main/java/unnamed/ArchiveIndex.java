package unnamed;

import java.io.ByteArrayInputStream;

public final class ArchiveIndex {
   private byte[] header = new byte[4];
   private int recordCount;
   private int totalBytes;
   private int headerSize;
   private String name;
   private String extension;
   private String title;
   public ContactStats entry;

   public ArchiveIndex(byte[] data) {
      try {
         ByteArrayInputStream stream;
         (stream = new ByteArrayInputStream(data)).read(this.header);
         byte[] intBytes = new byte[4];
         stream.read(intBytes);
         this.recordCount = Codec.bytesToInt(intBytes);
         byte[] textBytes = new byte[20];
         stream.read(textBytes);
         this.name = (new String(textBytes)).trim();
         intBytes = new byte[4];
         stream.read(intBytes);
         this.totalBytes = Codec.bytesToInt(intBytes);
         textBytes = new byte[20];
         stream.read(textBytes);
         this.extension = (new String(textBytes)).trim();
         intBytes = new byte[4];
         stream.read(intBytes);
         this.headerSize = Codec.bytesToInt(intBytes);
         textBytes = new byte[20];
         stream.read(textBytes);
         this.title = (new String(textBytes)).trim();
         stream.close();
         this.entry = new ContactStats();
         this.entry.count = this.recordCount;
         this.entry.lastTime = this.name;
      } catch (Exception e) {
         ;
      }

   }

   public final int getSignatureValue() {
      return Codec.bytesToInt(this.header);
   }
}
