/*
 * Paints the splash screen once, holds it for about a second, loads application state, and then
 * shows the screen given at construction.
 */
package unnamed;

import javax.microedition.lcdui.Displayable;

final class SplashThread extends Thread {
   private final Displayable displayable;
   private final SplashCanvas canvas;

   SplashThread(SplashCanvas canvas, Displayable displayable) {
      this.canvas = canvas;
      this.displayable = displayable;
   }

   public final void run() {
      SplashCanvas.getSplashGraphics(this.canvas).setColor(7382527);
      SplashCanvas.getSplashGraphics(this.canvas).drawRect(0, 0, AppDisplay.screenWidth, AppDisplay.screenHeight);
      SplashCanvas.getSplashGraphics(this.canvas).fillRect(0, 0, AppDisplay.screenWidth, AppDisplay.screenHeight);
      // Anchor 3 centres each image on its point. The logo's bottom therefore sits 8 px above the
      // middle, the second image is centred 8 px below it, and the third is centred 10 px above
      // the bottom.
      SplashCanvas.getSplashGraphics(this.canvas).drawImage(SplashCanvas.getLogo(this.canvas), AppDisplay.screenWidth / 2, AppDisplay.screenHeight / 2 - SplashCanvas.getLogo(this.canvas).getHeight() / 2 - 8, 3);
      SplashCanvas.getSplashGraphics(this.canvas).drawImage(SplashCanvas.getLogoHighlight(this.canvas), AppDisplay.screenWidth / 2, AppDisplay.screenHeight / 2 + 8, 3);
      SplashCanvas.getSplashGraphics(this.canvas).drawImage(SplashCanvas.getLogoText(this.canvas), AppDisplay.screenWidth / 2, AppDisplay.screenHeight - 10, 3);
      // The buffer is pushed to the screen before the images are released, because they cannot be
      // drawn again afterwards.
      this.canvas.flushGraphics();
      SplashCanvas.clearLogo(this.canvas, null);
      SplashCanvas.clearLogoHighlight(this.canvas, null);
      SplashCanvas.clearLogoText(this.canvas, null);

      try {
         Thread.sleep(1000L);
      } catch (Exception e) {
         ;
      }

      // Loading happens after the pause while the splash is still shown, and the target screen
      // replaces it only afterwards.
      AppState.load();
      AppDisplay.display.setCurrent(this.displayable);
   }
}
