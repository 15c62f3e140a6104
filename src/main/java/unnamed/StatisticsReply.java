package unnamed;

import java.io.ByteArrayInputStream;

public final class StatisticsReply {
   private byte[] header = new byte[4];
   private int contactCount;
   private int secondCount;
   private int thirdCount;
   private String lastTime;
   private String secondTime;
   private String thirdTime;
   public ServerStatistics statistics;

   public StatisticsReply(byte[] data) {
      try {
         ByteArrayInputStream stream;
         (stream = new ByteArrayInputStream(data)).read(this.header);
         byte[] intBytes = new byte[4];
         stream.read(intBytes);
         this.contactCount = Codec.bytesToInt(intBytes);
         byte[] textBytes = new byte[20];
         stream.read(textBytes);
         this.lastTime = (new String(textBytes)).trim();
         intBytes = new byte[4];
         stream.read(intBytes);
         this.secondCount = Codec.bytesToInt(intBytes);
         textBytes = new byte[20];
         stream.read(textBytes);
         this.secondTime = (new String(textBytes)).trim();
         intBytes = new byte[4];
         stream.read(intBytes);
         this.thirdCount = Codec.bytesToInt(intBytes);
         textBytes = new byte[20];
         stream.read(textBytes);
         this.thirdTime = (new String(textBytes)).trim();
         stream.close();
         this.statistics = new ServerStatistics();
         this.statistics.count = this.contactCount;
         this.statistics.lastTime = this.lastTime;
      } catch (Exception e) {
         ;
      }

   }

   public final int getStatus() {
      return Codec.bytesToInt(this.header);
   }
}
