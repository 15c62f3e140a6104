/*
 * Base for the custom-drawn controls: it holds the layout box set by setBounds, the origin that
 * subclasses record while painting for hit tests, enabled and focus flags, and an integer tag that
 * defaults to 999. Subclasses supply painting, the four scroll moves and activation; contains
 * reports no hit, and release and the lifecycle hooks do nothing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Widget {
    private boolean enabled = true;
    private boolean focused;
    private int tag = 999;
    public int left;
    public int top;
    public int width;
    public int height;
    protected int x;
    protected int y;


    protected Widget() {}

    /**
     * show and hide only set the focus flag and leave the enabled flag alone.
     */
    public void show() {
        this.focused = true;
    }

    public void hide() {
        this.focused = false;
    }

    public final boolean isFocused() {
        return this.focused;
    }

    public final void setFocused(boolean focused) {
        this.focused = focused;
    }

    public abstract void scrollUp();

    public abstract void scrollDown();

    public abstract void scrollLeft();

    public abstract void scrollRight();

    public abstract void activate();

    public boolean contains(int x, int y) {
        return false;
    }

    public void release() {}

    public final void setTag(int value) {
        this.tag = value;
    }

    public final int getTag() {
        return this.tag;
    }

    public void setBounds(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public abstract void paint(Graphics g, int xOffset, int yOffset, boolean focused);

    public void onSuspend() {
    }

    public void onResume() {
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public void onReset() {}
}
