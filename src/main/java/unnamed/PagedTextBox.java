/*
 * Multi-line text widget that wraps a string into rows by pixel width, draws the rows that fit
 * with ruled separators and a scrollbar, and opens a full-screen TextBox with the whole text when
 * pressed or activated. The editor's commands go to a PagedTextBoxListener built with this box,
 * which can reach the editor, both commands and the saved screen through the static accessors.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

public class PagedTextBox extends Widget {
    private int scrollOffset;
    /**
     * Read from AppDisplay.fontHeight when the widget is built, so the font must be set first;
     * each row is 6 pixels taller than the font.
     */
    private int lineHeight = AppDisplay.fontHeight + 6;
    private int visibleLines;
    private int topLine;
    private Vector lines = new Vector();
    /**
     * Picks the edge the rows align to when the last counted row is only partly visible: the top
     * edge when true, the bottom edge when false.
     */
    private boolean atTop = true;
    private boolean pressed;
    private Displayable previousScreen;
    private TextBox editBox = new TextBox("\u8bf7\u8f93\u5165", "", 500, TextField.ANY);
    private Command okCommand = new Command("\u786e\u8ba4", Command.OK, 1);
    private Command backCommand = new Command("\u540e\u9000", Command.BACK, 2);
    private CommandListener commandHandler = new PagedTextBoxListener(this);
    private boolean showTopBorder;

    public PagedTextBox() {
        this.editBox.addCommand(this.okCommand);
        this.editBox.addCommand(this.backCommand);
        this.editBox.setCommandListener(this.commandHandler);
    }

    /**
     * Depends on the current width, so call setBounds first; 18 pixels are held back so text stays
     * clear of the 16-pixel scrollbar.
     */
    public final void setText(String text) {
        if(text != null) {
            this.topLine = 0;
            this.lines = new Vector();
            int index = 0;
            int width = 0;

            for(int i = 0; i < text.length(); ++i) {
                width += AppDisplay.font.charWidth(text.charAt(i));
                if(width >= this.width - 18) {
                    // the overflowing character starts the next line
                    this.lines.addElement(text.substring(index, i));
                    index = i;
                    // Stepping i back re-measures the overflowing character on the new line; for
                    // example, width 100 gives a limit of 82, and 10-pixel characters fill 8 per
                    // line because the ninth reaches 90.
                    i = i - 1;
                    width = 0;
                } else if(i == text.length() - 1) {
                    this.lines.addElement(text.substring(index, i + 1));
                }
            }
        } else {
            this.topLine = 0;
            this.atTop = true;
            this.lines = new Vector();
        }

    }

    public final void activate() {
        // Joining the rows restores the text exactly, since wrapping added no separators.
        StringBuffer buffer = new StringBuffer();

        int index;
        for(index = 0; index < this.lines.size(); ++index) {
            buffer.append(this.lines.elementAt(index));
        }

        this.editBox.setString(buffer.toString());
        // Remembers the screen shown before editing so that getPreviousScreen can report it.
        this.previousScreen = AppDisplay.display.getCurrent();
        AppDisplay.showScreen(this.editBox);
    }

    public final void scrollDown() {
        if(this.lines != null && this.lines.size() != 0) {
            // topLine stops once the last row is on screen; when the rows exactly fill
            // visibleLines nothing scrolls, and only the alignment flips to bring a partly cut
            // bottom row into view.
            if(this.topLine + this.visibleLines < this.lines.size()) {
                ++this.topLine;
                this.atTop = false;
            } else if(this.visibleLines == this.lines.size()) {
                this.atTop = false;
            }

        }
    }

    public void scrollLeft() {}

    public void scrollRight() {}

    public final void scrollUp() {
        if(this.lines != null && this.lines.size() != 0) {
            if(this.topLine > 0) {
                --this.topLine;
                this.atTop = true;
            } else if(this.visibleLines == this.lines.size()) {
                this.atTop = true;
            }

        }
    }

    public final void setBounds(int left, int top, int width, int height) {
        super.setBounds(left, top, width, height);
        // Ceiling of (height - 1) / lineHeight, so a partly visible row counts; for example,
        // height 100 and lineHeight 18 give 99 / 18 = 5 remainder 9, hence 6 rows.
        this.visibleLines = (this.height - 1) / this.lineHeight + ((this.height - 1) % this.lineHeight > 0?1:0);
    }

    public final void paint(Graphics g, int x, int y, boolean focused) {
        if(!this.isEnabled()) {
            ;
        } else {
            this.x = x;
            this.y = y;
            g.setClip(x, y, this.width, this.height);
            // The number of pixels by which the counted rows overrun the box; bottom alignment
            // lifts every row by this much, for example 6 * 18 - 100 = 8.
            int overflow = this.visibleLines * this.lineHeight - this.height;
            if(this.atTop) {
                this.scrollOffset = y;
            } else {
                this.scrollOffset = y - overflow;
            }

            g.setColor(12965887);

            int row;
            for(row = 1; row < this.visibleLines; ++row) {
                g.drawLine(x + 1, row * this.lineHeight + this.scrollOffset, x + this.width - 2, row * this.lineHeight + this.scrollOffset);
            }

            if(this.lines.size() != 0) {
                g.setColor(50, 50, 50);

                for(row = 0; row < this.visibleLines && row < this.lines.size(); ++row) {
                    g.drawString((String)this.lines.elementAt(row + this.topLine), x + 3, row * this.lineHeight + this.scrollOffset + (this.lineHeight - AppDisplay.fontHeight) / 2, 20);
                }

                g.setColor(13033719);
                g.fillRect(x + this.width - 17, y + 1, 16, this.height - 2);
                g.setColor(9223933);
                g.fillRect(x + this.width - 16, y + 1, 15, 15);
                g.fillRect(x + this.width - 16, y + this.height - 16, 15, 15);
                g.drawImage(AppDisplay.cornerImage, x + this.width - 9, y + 8, 3);
                g.drawImage(AppDisplay.borderImage, x + this.width - 9, y + this.height - 8, 3);
                // The track is height - 34, and the slider takes the visible share of it; for
                // example, height 100 gives a 66-pixel track, and 6 of 12 rows give a 33-pixel
                // slider.
                int track = this.height - 34;
                int sliderHeight = track;
                if(this.lines.size() > this.visibleLines) {
                    sliderHeight = track * this.visibleLines / this.lines.size();
                }

                g.setColor(4496639);
                // On the last page the slider is pinned against the lower arrow; otherwise it
                // moves in proportion to topLine, so topLine 3 of 12 on a 66-pixel track sits 16
                // pixels below y + 17.
                if(this.topLine + this.visibleLines == this.lines.size()) {
                    g.fillRect(x + this.width - 16, y + this.height - 17 - sliderHeight, 15, sliderHeight);
                } else {
                    g.fillRect(x + this.width - 16, this.topLine * track / this.lines.size() + y + 17, 15, sliderHeight);
                }
            }

            g.setColor(9290237);
            g.drawRect(x, y, this.width - 1, this.height - 1);
            if(this.showTopBorder) {
                g.setColor(255, 255, 255);
                g.drawLine(x, y, x + this.width - 1, y);
            }

        }
    }

    public final boolean contains(int x, int y) {
        // Clears pressed first so that a release after a miss or a scrollbar tap opens nothing.
        // When there are rows, the top and bottom 16 pixels of the rightmost 16-pixel strip scroll
        // by one row, and the middle of that strip neither scrolls nor counts as a hit.
        this.pressed = false;
        if(!(x > this.x && x < this.x + this.width && y > this.y && y < this.y + this.height)) {
            return false;
        } else if(x > this.x + this.width - 16 && this.lines.size() != 0) {
            if(y < this.y + 16) {
                this.scrollUp();
            } else {
                if(y > this.y + this.height - 16) {
                    this.scrollDown();
                    return true;
                }

                return false;
            }

            return true;
        } else {
            this.pressed = true;
            return true;
        }
    }

    public final void release() {
        if(this.pressed) {
            this.activate();
        }

    }

    public final String getText() {
        // An empty box reads as null rather than an empty string.
        if(this.lines.size() == 0) {
            return null;
        } else {
            StringBuffer buffer = new StringBuffer();

            for(int index = 0; index < this.lines.size(); ++index) {
                buffer.append((String)this.lines.elementAt(index));
            }

            return buffer.toString();
        }
    }

    public void onEditorClose() {}

    public final void setTopBorder(boolean show) {
        this.showTopBorder = show;
    }

    static Command getBackCommand(PagedTextBox box) {
        return box.backCommand;
    }

    static TextBox getEditBox(PagedTextBox box) {
        return box.editBox;
    }

    static Displayable getPreviousScreen(PagedTextBox box) {
        return box.previousScreen;
    }

    static Command getOkCommand(PagedTextBox box) {
        return box.okCommand;
    }
}
