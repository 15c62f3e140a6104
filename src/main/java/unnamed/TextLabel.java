package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

// 只读文字标签
public final class TextLabel extends Widget {
    private final String text;

    public TextLabel(String text, GameCanvas canvas) {
        this.text = text;
    }

    public final void scrollUp() {
    }

    public final void scrollDown() {
    }

    public final void scrollLeft() {
    }

    public final void scrollRight() {
    }

    public final void activate() {
    }

    public final void paint(Graphics g, int x, int y, boolean focused) {
        if (!this.isEnabled()) {
            return;
        }
        this.x = x;
        this.y = y;
        g.setClip(x, y, this.width, this.height);
        g.setColor(9290237);
        g.drawRect(x, y, this.width - 1, this.height - 1);
        g.setFont(AppDisplay.font);
        g.setColor(17304);
        g.drawString(this.text, x + 3, y + (this.height - AppDisplay.fontHeight) / 2, 20);
    }
}
