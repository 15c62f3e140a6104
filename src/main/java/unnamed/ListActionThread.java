/*
 * Runs the item list's execute action on its own thread with the canvas state set to 0.
 */
package unnamed;

final class ListActionThread extends Thread {
   private final FormCanvas canvas;

   ListActionThread(FormCanvas canvas) {
      this.canvas = canvas;
   }

   public final void run() {
      FormCanvas.setState(this.canvas, 0);
      FormCanvas.getItemList(this.canvas).execute();
      // Only when the action left the state at 0 are the form redrawn, widgets resumed and
      // FORM_STATE restored.
      if(FormCanvas.getState(this.canvas) == 0) {
         this.canvas.redrawAll();
         this.canvas.flushScreen();
         FormCanvas.resumeWidgets(this.canvas);
         FormCanvas.setState(this.canvas, FormCanvas.FORM_STATE);
      }

   }
}
