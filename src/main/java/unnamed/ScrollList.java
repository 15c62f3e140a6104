/*
 * A scrolling list widget that shows visibleRows rows of items starting at firstIndex, with
 * selectedRow as the highlighted row inside that window, so the chosen item is firstIndex +
 * selectedRow. Keys and the arrow boxes of the right-hand scroll bar move the selection, wrapping
 * between the ends. A touched row is selected, and the later release calls activate. Subclasses
 * override activate and paintItem to act on and draw entries. visibleRows stays zero until
 * setBounds or setRowHeight computes it.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class ScrollList extends Widget {
   /**
    * Y of the first row from the last paint; contains uses it to map touches to rows.
    */
   private int scrollY;
   /**
    * Font height plus 6 pixels of padding.
    */
   private int rowHeight = AppDisplay.fontHeight + 6;
   private int visibleRows;
   private int firstIndex;
   private int selectedRow;
   protected Vector items;
   /**
    * Set by contains when a row was touched and read by release.
    */
   private boolean hit;
   private int highlightColor = 10735615;
   private boolean showTopBorder;

   /**
    * A smaller height is ignored, so rows can only grow.
    */
   public final void setRowHeight(int newHeight) {
      if (newHeight > this.rowHeight) {
         this.rowHeight = newHeight;
      }

      // Rounds up so a partial last row counts: height 101 and row height 18 give 100 / 18 = 5
      // with remainder 10, so 6 rows.
      this.visibleRows = (super.height - 1) / this.rowHeight + ((super.height - 1) % this.rowHeight > 0?1:0);
   }

   /**
    * A null argument keeps the old list, and the window position is never reset here.
    */
   public final void setItems(Vector newItems) {
      if (newItems != null) {
         this.items = newItems;
      }
   }

   public void activate() {
   }

   public final void scrollDown() {
      if (this.items != null && this.items.size() != 0) {
         // The selection moves within the window until the bottom row or the last item is reached.
         // After that the window slides, and at the end everything wraps to the top; for example,
         // with 10 items, 6 rows, firstIndex 4 and selectedRow 5, 4 + 6 >= 10 resets both to 0.
         if (this.selectedRow >= this.items.size() - 1 || this.selectedRow >= this.visibleRows - 1) {
            if (this.firstIndex + this.visibleRows >= this.items.size()) {
               this.selectedRow = 0;
               this.firstIndex = 0;
            } else {
               this.firstIndex++;
            }
         } else {
            this.selectedRow++;
         }
      }
   }

   public void scrollLeft() {
   }

   public void scrollRight() {
   }

   public final void scrollUp() {
      if (this.items != null && this.items.size() != 0) {
         if (this.selectedRow > 0) {
            this.selectedRow--;
         } else if (this.firstIndex > 0) {
            this.firstIndex--;
         } else if (this.items.size() > this.visibleRows) {
            this.selectedRow = this.visibleRows - 1;
            this.firstIndex = this.items.size() - this.visibleRows;
         } else {
            this.selectedRow = this.items.size() - 1;
         }
      }
   }

   public final void setBounds(int boundsX, int boundsY, int boundsWidth, int boundsHeight) {
      super.setBounds(boundsX, boundsY, boundsWidth, boundsHeight);
      this.visibleRows = (super.height - 1) / this.rowHeight + ((super.height - 1) % this.rowHeight > 0?1:0);
   }

   public final void paint(Graphics graphics, int x, int y, boolean selected) {
      if (this.isEnabled()) {
         super.x = x;
         super.y = y;
         graphics.setClip(x, y, super.width, super.height);
         // Pixels by which the rounded-up rows exceed the height: 6 rows of 18 in a height of 101
         // give 7.
         int overflow = this.visibleRows * this.rowHeight - super.height;
         // Selecting the bottom row shifts every row up by the overflow so that row shows in full.
         // Selecting the top row realigns to y. Any other row keeps the previous offset.
         if (this.selectedRow == this.visibleRows - 1) {
            this.scrollY = y - overflow;
         } else if (this.selectedRow == 0) {
            this.scrollY = y;
         }

         graphics.setColor(12965887);

         for (int row = 1; row < this.visibleRows; ++row) {
            graphics.drawLine(x + 1, row * this.rowHeight + this.scrollY, x + super.width - 2, row * this.rowHeight + this.scrollY);
         }

         if (this.isFocused() && this.items != null && !this.items.isEmpty()) {
            graphics.setColor(this.highlightColor);
            graphics.fillRect(x + 1, this.scrollY + this.selectedRow * this.rowHeight + 1, super.width - 2, this.rowHeight - 1);
         }

         if (this.items != null) {
            for (int row = 0; row < this.visibleRows && row < this.items.size(); ++row) {
               // Rows map to items from firstIndex, and the loop also stops when the list has
               // fewer items than rows.
               this.paintItem(graphics, this.items.elementAt(row + this.firstIndex), x + 2, this.scrollY + row * this.rowHeight, this.rowHeight, this.selectedRow == row);
            }
         }

         graphics.setFont(AppDisplay.font);
         graphics.setColor(13033719);
         // The scroll bar is a 16 px strip with 15 px arrow boxes at each end. Anchor 3 centres
         // the two images inside those boxes.
         graphics.fillRect(x + super.width - 17, y + 1, 16, super.height - 2);
         graphics.setColor(9223933);
         graphics.fillRect(x + super.width - 16, y + 1, 15, 15);
         graphics.fillRect(x + super.width - 16, y + super.height - 16, 15, 15);
         graphics.drawImage(AppDisplay.cornerImage, x + super.width - 9, y + 8, 3);
         graphics.drawImage(AppDisplay.borderImage, x + super.width - 9, y + super.height - 8, 3);
         // The track excludes 17 px at each end for the arrow boxes. The thumb is proportional to
         // the visible share; for example, a track of 66 with 6 of 10 items visible gives 66 * 6 /
         // 10 = 39.
         int trackLength = super.height - 34;
         int thumbLength;
         if (this.items != null) {
            if (this.items.size() > this.visibleRows) {
               thumbLength = trackLength * this.visibleRows / this.items.size();
            } else {
               thumbLength = trackLength;
            }
         } else {
            thumbLength = trackLength;
         }

         graphics.setColor(4496639);
         if (this.items != null && this.items.size() != 0) {
            // When the window reaches the end, the thumb is pinned to the track bottom so integer
            // rounding leaves no gap. Otherwise it sits firstIndex * trackLength / size below the
            // track top, e.g. 2 * 66 / 10 = 13.
            if (this.firstIndex + this.visibleRows == this.items.size()) {
               graphics.fillRect(x + super.width - 16, y + super.height - 17 - thumbLength, 15, thumbLength);
            } else {
               graphics.fillRect(x + super.width - 16, this.firstIndex * trackLength / this.items.size() + y + 17, 15, thumbLength);
            }
         } else {
            graphics.fillRect(x + super.width - 16, y + 17, 15, thumbLength);
         }

         graphics.setColor(9290237);
         graphics.drawRect(x, y, super.width - 1, super.height - 1);
         if (this.showTopBorder) {
            graphics.setColor(255, 255, 255);
            graphics.drawLine(x, y, x + super.width - 1, y);
         }
      }
   }

   public void paintItem(Graphics graphics, Object item, int x, int y, int itemHeight, boolean selected) {
   }

   /**
    * Gives null for a missing or empty list and an empty string otherwise; it never returns an
    * item.
    */
   public final String getValue() {
      return this.items == null || this.items.size() == 0?null:"";
   }

   public final int getSelectedIndex() {
      return this.firstIndex + this.selectedRow;
   }

   /**
    * Takes a 1-based position. A target inside the first window is selected with firstIndex 0. A
    * later one becomes the bottom row; for example, position 8 with 6 rows gives firstIndex 2 and
    * selectedRow 5. Positions well past the end move toward the last item.
    */
   public final void selectIndex(int position) {
      int index;
      if ((index = position - 1) > this.items.size()) {
         if (index > this.visibleRows) {
            this.firstIndex = this.items.size() - this.visibleRows;
            this.selectedRow = this.visibleRows - 1;
            return;
         }

         if (index < this.visibleRows) {
            this.firstIndex = 0;
            this.selectedRow = this.items.size() - 1;
            return;
         }
      } else if (index < this.items.size()) {
         if (index >= this.visibleRows) {
            this.firstIndex = position - this.visibleRows;
            this.selectedRow = this.visibleRows - 1;
            return;
         }

         if (index < this.visibleRows) {
            this.firstIndex = 0;
            this.selectedRow = index;
            return;
         }
      } else if (position == this.items.size()) {
         this.firstIndex = position - this.visibleRows;
         this.selectedRow = this.visibleRows - 1;
      }
   }

   /**
    * Acts as well as tests: arrow-box touches scroll at once and return true, and row touches
    * select the row. hit is cleared first, so only a row touch makes release call activate.
    */
   public final boolean contains(int touchX, int touchY) {
      if (this.items == null) {
         return false;
      } else {
         this.hit = false;
         if (touchX > super.x && touchX < super.x + super.width && touchY > super.y && touchY < super.y + super.height) {
            // scroll bar arrows on the right edge
            if (touchX > super.x + super.width - 16 && this.items.size() != 0) {
               if (touchY < super.y + 16) {
                  this.scrollUp();
                  return true;
               } else if (touchY > super.y + super.height - 16) {
                  this.scrollDown();
                  return true;
               } else {
                  return false;
               }
            } else if (touchX > super.x && touchX < super.x + super.width - 18 && touchY > super.y && touchY < super.y + super.height) {
               for (int row = 0; row < this.visibleRows; ++row) {
                  // The 1 px band at each row boundary is ignored, and rows without an item are
                  // not selectable.
                  if (touchY > this.scrollY + row * this.rowHeight + 1 && touchY < this.scrollY + (row + 1) * this.rowHeight - 1 && this.items.size() > row) {
                     this.selectedRow = row;
                     this.hit = true;
                     break;
                  }
               }

               if (this.hit) {
                  return true;
               }

               return false;
            } else {
               return false;
            }
         } else {
            return false;
         }
      }
   }

   public final void release() {
      if (this.hit) {
         this.activate();
      }

   }

   /**
    * scrollY is left as is until the next paint, which realigns it because selectedRow is 0.
    */
   public final void reset() {
      this.firstIndex = 0;
      this.selectedRow = 0;
   }

   public final void setHighlightColor(int color) {
      this.highlightColor = color;
   }

   public final void setTopBorder(boolean show) {
      this.showTopBorder = show;
   }
}
