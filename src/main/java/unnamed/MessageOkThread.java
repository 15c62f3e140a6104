/*
 * Runs the message callback's onOk on its own thread with the canvas state at 0.
 */
package unnamed;

final class MessageOkThread extends Thread {
   private final FormCanvas canvas;

   MessageOkThread(FormCanvas canvas) {
      this.canvas = canvas;
   }

   public final void run() {
      FormCanvas.setState(this.canvas, 0);
      FormCanvas.getMessageCallback(this.canvas).onOk();
      // An unchanged state means the callback opened nothing new, so FORM_STATE is restored before
      // redrawing and resuming widgets.
      if(FormCanvas.getState(this.canvas) == 0) {
         FormCanvas.setState(this.canvas, FormCanvas.FORM_STATE);
         this.canvas.redrawAll();
         this.canvas.flushScreen();
         FormCanvas.resumeWidgets(this.canvas);
      }

   }
}
