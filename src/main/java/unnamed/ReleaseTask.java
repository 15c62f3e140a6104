package unnamed;

final class ReleaseTask extends Thread {
   private final FormCanvas canvas;

   ReleaseTask(FormCanvas canvas) {
      this.canvas = canvas;
   }

   public final void run() {
      FormCanvas.getProgressTask(this.canvas).execute();
      FormCanvas.clearCancelHidden(this.canvas, false);
   }
}
