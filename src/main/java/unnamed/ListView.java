package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

// 标签/值两列列表, 选中行过长的值由 ValueScrollThread 滚动显示
public class ListView extends Widget {
    private final GameCanvas canvas;
    private ValueScrollThread thread;
    private boolean running;
    private boolean paused;
    private String[] labels = new String[0];
    private String[] values = new String[0];
    private int topIndex;
    private int selectedPos;
    private int visibleRows;
    private int rowHeight = AppDisplay.fontHeight + 6;
    private int valueOffset;
    private int scrollY;
    private int scrollX;
    private boolean hit;
    private Graphics graphics;

    public ListView(GameCanvas canvas) {
        this.canvas = canvas;
    }

    public final void setItems(String[] labels, String[] values) {
        this.labels = labels;
        this.values = values;
        this.topIndex = 0;
        this.selectedPos = 0;
        this.scrollX = this.x;
    }

    public final void setValueOffset(int offset) {
        this.valueOffset = offset;
    }

    public final String getSelectedItem() {
        return this.labels[this.topIndex + this.selectedPos];
    }

    public final String getSelectedValue() {
        String value = this.values[this.topIndex + this.selectedPos];
        return value == null ? "" : value;
    }

    public final void setSelectedValue(String value) {
        this.values[this.topIndex + this.selectedPos] = value;
    }

    public final boolean isActive() {
        return this.isFocused();
    }

    public void activate() {
    }

    public void scrollLeft() {
    }

    public void scrollRight() {
    }

    public final void scrollDown() {
        if (this.labels.length != 0) {
            if (this.selectedPos >= this.labels.length - 1 || this.selectedPos >= this.visibleRows - 1) {
                if (this.topIndex + this.visibleRows >= this.labels.length) {
                    this.selectedPos = 0;
                    this.topIndex = 0;
                } else {
                    this.topIndex++;
                }
            } else {
                this.selectedPos++;
            }
            this.scrollX = this.x;
        }
    }

    public final void scrollUp() {
        if (this.labels.length != 0) {
            if (this.selectedPos > 0) {
                this.selectedPos--;
            } else if (this.topIndex > 0) {
                this.topIndex--;
            } else if (this.labels.length > this.visibleRows) {
                this.selectedPos = this.visibleRows - 1;
                this.topIndex = this.labels.length - this.visibleRows;
            } else {
                this.selectedPos = this.labels.length - 1;
            }
            this.scrollX = this.x;
        }
    }

    public final void setBounds(int left, int top, int width, int height) {
        super.setBounds(left, top, width, height);
        this.visibleRows = (height - 1) / this.rowHeight + ((height - 1) % this.rowHeight > 0 ? 1 : 0);
    }

    public final void paint(Graphics g, int x, int y, boolean focused) {
        if (!this.isEnabled()) {
            return;
        }
        this.graphics = g;
        this.x = x;
        this.y = y;
        if (!this.running) {
            this.running = true;
            this.thread = new ValueScrollThread(this);
            this.thread.start();
        }
        g.setClip(x, y, this.width, this.height);
        int overflow = this.visibleRows * this.rowHeight - this.height;
        if (this.selectedPos == this.visibleRows - 1) {
            this.scrollY = y - overflow;
        } else if (this.selectedPos == 0) {
            this.scrollY = y;
        }
        g.setColor(12965887);
        for (int row = 1; row < this.visibleRows; ++row) {
            g.drawLine(x + 1, row * this.rowHeight + this.scrollY, x + this.width - 2, row * this.rowHeight + this.scrollY);
        }
        if (this.isFocused() && this.labels.length != 0) {
            g.setColor(0xA3CFFF);
            g.fillRect(x + 1, this.scrollY + this.selectedPos * this.rowHeight + 1, this.width - 2, this.rowHeight - 1);
        }
        g.setFont(AppDisplay.font);
        for (int row = 0; row < this.visibleRows && row + this.topIndex < this.labels.length; ++row) {
            int rowY = this.scrollY + row * this.rowHeight + (this.rowHeight - AppDisplay.fontHeight) / 2;
            g.setClip(x, y, this.width - 17, this.height);
            g.setColor(535692);
            g.drawString(this.labels[row + this.topIndex], x + 2, rowY, 20);
            String value = row + this.topIndex < this.values.length ? this.values[row + this.topIndex] : null;
            if (value != null) {
                g.setClip(x + this.valueOffset, y, this.width - this.valueOffset - 17, this.height);
                g.setColor(row == this.selectedPos ? 0x3883 : 0x323232);
                g.drawString(value, x + this.valueOffset + 2, rowY, 20);
            }
        }
        g.setClip(x, y, this.width, this.height);
        g.setColor(13033719);
        g.fillRect(x + this.width - 17, y + 1, 16, this.height - 2);
        g.setColor(9223933);
        g.fillRect(x + this.width - 16, y + 1, 15, 15);
        g.fillRect(x + this.width - 16, y + this.height - 16, 15, 15);
        g.drawImage(AppDisplay.cornerImage, x + this.width - 9, y + 8, 3);
        g.drawImage(AppDisplay.borderImage, x + this.width - 9, y + this.height - 8, 3);
        int track = this.height - 34;
        int thumb = this.labels.length > this.visibleRows ? track * this.visibleRows / this.labels.length : track;
        g.setColor(4496639);
        if (this.labels.length != 0 && this.topIndex + this.visibleRows >= this.labels.length) {
            g.fillRect(x + this.width - 16, y + this.height - 17 - thumb, 15, thumb);
        } else {
            g.fillRect(x + this.width - 16, (this.labels.length == 0 ? 0 : this.topIndex * track / this.labels.length) + y + 17, 15, thumb);
        }
        g.setColor(9290237);
        g.drawRect(x, y, this.width - 1, this.height - 1);
    }

    public final boolean contains(int touchX, int touchY) {
        this.hit = false;
        if (touchX > this.x && touchX < this.x + this.width && touchY > this.y && touchY < this.y + this.height) {
            if (touchX > this.x + this.width - 16 && this.labels.length != 0) {
                if (touchY < this.y + 16) {
                    this.scrollUp();
                    return true;
                } else if (touchY > this.y + this.height - 16) {
                    this.scrollDown();
                    return true;
                }
                return false;
            }
            for (int row = 0; row < this.visibleRows; ++row) {
                if (touchY > this.scrollY + row * this.rowHeight + 1 && touchY < this.scrollY + (row + 1) * this.rowHeight - 1 && this.labels.length > row + this.topIndex) {
                    this.selectedPos = row;
                    this.scrollX = this.x;
                    this.hit = true;
                    return true;
                }
            }
        }
        return false;
    }

    public final void release() {
        if (this.hit) {
            this.activate();
        }
    }

    public final void onSuspend() {
        this.paused = true;
    }

    public final void onResume() {
        this.paused = false;
        if (this.thread != null) {
            synchronized (this.thread) {
                this.thread.notify();
            }
        }
    }

    public final void onReset() {
        this.running = false;
        this.onResume();
    }

    static boolean isRunning(ListView view) {
        return view.running;
    }

    static ValueScrollThread getScrollThread(ListView view) {
        return view.thread;
    }

    static boolean isPaused(ListView view) {
        return view.paused;
    }

    static String[] getValues(ListView view) {
        return view.values;
    }

    static int getTopIndex(ListView view) {
        return view.topIndex;
    }

    static int getSelectedPos(ListView view) {
        return view.selectedPos;
    }

    static int getValueOffset(ListView view) {
        return view.valueOffset;
    }

    static Graphics getGraphics(ListView view) {
        return view.graphics;
    }

    static int getLastX(ListView view) {
        return view.x;
    }

    static int getScrollY(ListView view) {
        return view.scrollY;
    }

    static int getRowHeight(ListView view) {
        return view.rowHeight;
    }

    static int getScrollX(ListView view) {
        return view.scrollX;
    }

    static int setScrollX(ListView view, int value) {
        return view.scrollX = value;
    }

    static int decrementScrollX(ListView view, int step) {
        return view.scrollX -= step;
    }

    static GameCanvas getCanvas(ListView view) {
        return view.canvas;
    }
}
