/*
 * Runs the current sub-item's perform on its own thread with the canvas state at 0. If the state
 * is still 0 afterwards, it redraws the options bar and the form, flushes, resumes widgets and
 * restores FORM_STATE.
 */
package unnamed;

final class SubItemActionThread extends Thread {
   private final FormCanvas canvas;

   SubItemActionThread(FormCanvas canvas) {
      this.canvas = canvas;
   }

   public final void run() {
      FormCanvas.setState(this.canvas, 0);
      FormCanvas.getCurrentSubItem(this.canvas).perform();
      if(FormCanvas.getState(this.canvas) == 0) {
         FormCanvas.drawOptionsBar(this.canvas);
         this.canvas.redrawAll();
         this.canvas.flushScreen();
         FormCanvas.resumeWidgets(this.canvas);
         FormCanvas.setState(this.canvas, FormCanvas.FORM_STATE);
      }

   }
}
