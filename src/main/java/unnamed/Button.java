/*
 * Draws a rounded push button with an optional icon and label, coloured by focus state, and
 * hit-tests pointer input against the position stored by its last paint. Pointer release goes
 * straight to activate, which does nothing here, so subclasses override it to act.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Button extends Widget {
    private String label;
    private Image icon;
    private int normalRed = 130;
    private int normalGreen = 187;
    private int normalBlue = 255;
    private int pressedRed = 66;
    private int pressedGreen = 156;
    private int pressedBlue = 255;
    private int textRed = 18;
    private int textGreen = 53;
    private int textBlue = 112;


    public Button(String label) {
        this.label = label;
    }

    /**
     * Disabled buttons draw nothing and keep their old position; the highlight follows
     * isFocused(), not the focused argument.
     */
    public final void paint(Graphics g, int left, int top, boolean focused) {
        if(!this.isEnabled()) {
            ;
        } else {
            this.x = left;
            this.y = top;
            g.setClip(left, top, this.width + 1, this.height + 1);
            if(this.isFocused()) {
                g.setColor(this.pressedRed, this.pressedGreen, this.pressedBlue);
            } else {
                g.setColor(this.normalRed, this.normalGreen, this.normalBlue);
            }

            g.fillRoundRect(left + 1, top + 1, this.width - 1, this.height - 1, 6, 6);
            if(this.icon != null) {
                if(this.label != null) {
                    // With a label the icon sits near the top, its centre half its height plus 5
                    // pixels down, leaving room below for the text; anchor 3 centres the image on
                    // that point.
                    g.drawImage(this.icon, left + this.width / 2, top + this.icon.getHeight() / 2 + 5, 3);
                } else {
                    g.drawImage(this.icon, left + this.width / 2, top + this.height / 2, 3);
                }
            }

            if(this.label != null) {
                if(this.isFocused()) {
                    g.setColor(this.textRed, this.textGreen, this.textBlue);
                } else {
                    g.setColor(16777215);
                }

                if(this.icon != null) {
                    // The label is centred across and lifted fontHeight + 2 above the bottom edge;
                    // for example, width 60 and a 24-pixel label start at left + 18.
                    g.drawString(this.label, left + (this.width - AppDisplay.font.stringWidth(this.label)) / 2, top + this.height - AppDisplay.fontHeight - 2, 20);
                } else {
                    g.drawString(this.label, left + (this.width - AppDisplay.font.stringWidth(this.label)) / 2, top + (this.height - AppDisplay.fontHeight) / 2, 20);
                }
            }

        }
    }

    public void scrollDown() {}

    public void scrollLeft() {}

    public void scrollRight() {}

    public void scrollUp() {}

    public void activate() {}

    /**
     * Edges are excluded, so a press on the outermost pixel misses; x and y stay 0 until the first
     * paint.
     */
    public final boolean contains(int x, int y) {
        return x > this.x && x < this.x + this.width && y > this.y && y < this.y + this.height;
    }

    public final void release() {
        this.activate();
    }

    public final void setIcon(Image img) {
        this.icon = img;
    }

    public final void setLabel(String text) {
        this.label = text;
    }

    public final void setNormalColor(int red, int green, int blue) {
        this.normalRed = red;
        this.normalGreen = green;
        this.normalBlue = blue;
    }

    public final void setPressedColor(int red, int green, int blue) {
        this.pressedRed = red;
        this.pressedGreen = green;
        this.pressedBlue = blue;
    }

    public final void setTextColor(int red, int green, int blue) {
        this.textRed = red;
        this.textGreen = green;
        this.textBlue = blue;
    }
}
