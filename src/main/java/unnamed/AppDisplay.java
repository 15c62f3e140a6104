package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

// 全局显示状态: 屏幕、字体、主题色
public final class AppDisplay {
    public static Display display;
    public static MIDlet midlet;
    public static Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    public static int fontHeight = font.getHeight();
    public static int screenWidth;
    public static int screenHeight;
    public static int tipTextX; // 提示栏滚动文字的X坐标
    public static boolean smallScreen; // 小屏幕
    public static Image cornerImage;
    public static Image borderImage;
    public static int r;
    public static int g;
    public static int b;
    private static SplashCanvas splash;

    public static void init(MIDlet app) {
        midlet = app;
        display = Display.getDisplay(app);
        splash = new SplashCanvas();
        display.setCurrent(splash);
    }

    public static void switchScreen(Displayable screen) {
        new SplashThread(splash, screen).start();
    }

    public static void showScreen(Displayable screen) {
        display.setCurrent(screen);
    }

    public static void openUrl(String url) throws Exception {
        midlet.platformRequest(url);
    }

    public static void exitApp() {
        midlet.notifyDestroyed();
    }

    // 1像素宽的竖向渐变图: 由浅到指定颜色
    public static Image createGradientImage(int height, int r, int g, int b) {
        int[] rgb = new int[height];
        for (int i = 0; i < height; i++) {
            int k = height - i;
            rgb[i] = 0xFF000000 | (r + (255 - r) * k / (2 * height)) << 16 | (g + (255 - g) * k / (2 * height)) << 8 | (b + (255 - b) * k / (2 * height));
        }
        return Image.createRGBImage(rgb, 1, height, false);
    }
}
