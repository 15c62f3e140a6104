/*
 * A full-screen GameCanvas that loads three splash images and stores two scroll-bar images in
 * AppDisplay. It records the screen size there and flags widths under 240 as a small screen.
 * SplashThread draws through the static accessors and then drops the splash images with the clear
 * methods.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

final class SplashCanvas extends GameCanvas {
   private Image logo;
   private Image logoHighlight;
   private Image logoText;
   /**
    * The GameCanvas off-screen buffer; what is drawn into it appears only after flushGraphics.
    */
   private Graphics graphics = this.getGraphics();

   public SplashCanvas() {
      super(false);

      try {
         // A failed load stops the remaining loads and leaves those fields null, because the
         // exception is swallowed.
         this.logo = Image.createImage("/cl/data/logo.png");
         this.logoHighlight = Image.createImage("/cl/data/logoo.png");
         this.logoText = Image.createImage("/cl/data/logot.png");
         AppDisplay.cornerImage = Image.createImage("/cl/ui/contriner/data/up.png");
         AppDisplay.borderImage = Image.createImage("/cl/ui/contriner/data/down.png");
      } catch (Exception e) {
         ;
      }

      // Full-screen mode is requested before the width and height are read, so the stored sizes
      // cover the whole screen; tipTextX also starts at the width.
      this.setFullScreenMode(true);
      AppDisplay.tipTextX = AppDisplay.screenWidth = this.getWidth();
      AppDisplay.screenHeight = this.getHeight();
      if(AppDisplay.screenWidth < 240) {
         AppDisplay.smallScreen = true;
      }

   }

   static Graphics getSplashGraphics(SplashCanvas splash) {
      return splash.graphics;
   }

   static Image getLogo(SplashCanvas splash) {
      return splash.logo;
   }

   static Image getLogoHighlight(SplashCanvas splash) {
      return splash.logoHighlight;
   }

   static Image getLogoText(SplashCanvas splash) {
      return splash.logoText;
   }

   /**
    * Each clear method ignores its image argument, sets the field to null and returns null.
    */
   static Image clearLogo(SplashCanvas splash, Image image) {
      return splash.logo = null;
   }

   static Image clearLogoHighlight(SplashCanvas splash, Image image) {
      return splash.logoHighlight = null;
   }

   static Image clearLogoText(SplashCanvas splash, Image image) {
      return splash.logoText = null;
   }
}
