/*
 * Toggle widget that draws a square marker with a round dot when checked and its label to the
 * right; release and activate both flip the state, and contains hit-tests against the origin
 * recorded by the last paint.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class CheckBox extends Widget {
    private String label;
    private boolean checked;


    public CheckBox(String label) {
        this.label = label;
    }

    public void activate() {
        this.checked = !this.checked;
    }

    public final void scrollDown() {}

    public void scrollLeft() {}

    public void scrollRight() {}

    public void scrollUp() {}

    /**
     * Unlike Button, this paints even when disabled; the 14-pixel box is centred vertically, so
     * height 30 puts its top at top + 9, and the 10-pixel dot sits 2 pixels inside it.
     */
    public final void paint(Graphics g, int left, int top, boolean focused) {
        this.x = left;
        this.y = top;
        g.setClip(left, top, this.width, this.height);
        if(this.isFocused()) {
            g.setColor(150462);
            g.drawRect(left + 1, top + 1, this.width - 2, this.height - 2);
        }

        g.setColor(150462);
        g.fillRect(left + 7, top + (this.height - 14) / 2 + 1, 14, 14);
        g.setColor(14467);
        g.drawString(this.label, left + 27, top + (this.height - AppDisplay.fontHeight) / 2 + 1, 20);
        if(this.checked) {
            g.setColor(16777215);
            g.fillArc(left + 9, top + (this.height - 14) / 2 + 3, 10, 10, 0, 360);
        }

    }

    public final boolean contains(int x, int y) {
        return x > this.x && x < this.x + this.width && y > this.y && y < this.y + this.height;
    }

    public final void release() {
        this.activate();
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final boolean isChecked() {
        return this.checked;
    }
}
