/*
 * Runs the canvas's progress task on its own thread, then calls clearCancelHidden with false once
 * the task returns.
 */
package unnamed;

final class ProgressTaskThread extends Thread {
   private final FormCanvas canvas;

   ProgressTaskThread(FormCanvas canvas) {
      this.canvas = canvas;
   }

   public final void run() {
      FormCanvas.getProgressTask(this.canvas).execute();
      FormCanvas.clearCancelHidden(this.canvas, false);
   }
}
