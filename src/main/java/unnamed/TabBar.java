/*
 * A horizontal tab strip with three title cells between two 20 px arrow columns. firstVisible is
 * the tab in the leftmost cell and selectedTab the highlighted cell (0 to 2), so the current tab
 * is firstVisible + selectedTab. lastFirst and lastSelected hold a copy of that pair, which the
 * step methods test to stop at either end. Keys and arrow-column taps step the selection, cell
 * taps select directly, and onChange, empty here, runs after each change so subclasses can react.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TabBar extends Widget {
   private int firstVisible;
   private int selectedTab;
   private int lastFirst;
   private int lastSelected;
   private Vector tabs;
   private Image leftArrowDisabled;
   private Image leftArrowEnabled;
   private Image rightArrowDisabled;
   private Image rightArrowEnabled;
   /**
    * Result of the latest step, and the cue for calling onChange.
    */
   private boolean changed;

   /**
    * A failed load skips the remaining images and leaves them null, because the exception is
    * swallowed.
    */
   public TabBar() {
      try {
         this.leftArrowDisabled = Image.createImage("/cl/ui/contriner/data/lfalse.png");
         this.leftArrowEnabled = Image.createImage("/cl/ui/contriner/data/ltrue.png");
         this.rightArrowDisabled = Image.createImage("/cl/ui/contriner/data/rfalse.png");
         this.rightArrowEnabled = Image.createImage("/cl/ui/contriner/data/rtrue.png");
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Every position starts over at the first tab. A null list makes stepping and touches do
    * nothing.
    */
   public final void setTabs(Vector newTabs) {
      this.tabs = newTabs;
      this.firstVisible = 0;
      this.selectedTab = 0;
      this.lastFirst = 0;
      this.lastSelected = 0;
   }

   /**
    * Needs a non-null list that holds the tab at firstVisible + selectedTab.
    */
   public final String getSelectedTab() {
      return (String)this.tabs.elementAt(this.firstVisible + this.selectedTab);
   }

   public final void activate() {
   }

   public final void scrollDown() {
   }

   public final void scrollLeft() {
      this.changed = this.selectPreviousTab();
      if(this.changed) {
         this.onChange();
      }

   }

   public void onChange() {
   }

   /**
    * Stops at the first tab by testing the saved copy. Otherwise the highlight moves left within
    * the cells, and once it reaches cell 0 the window slides left instead.
    */
   private final boolean selectPreviousTab() {
      if(this.tabs != null && this.tabs.size() != 0) {
         if(this.lastFirst + this.lastSelected == 0) {
            return false;
         } else {
            if(this.selectedTab > 0) {
               --this.selectedTab;
            } else if(this.firstVisible > 0) {
               --this.firstVisible;
            }

            this.lastFirst = this.firstVisible;
            this.lastSelected = this.selectedTab;
            return true;
         }
      } else {
         return false;
      }
   }

   public final void scrollRight() {
      this.changed = this.selectNextTab();
      if(this.changed) {
         this.onChange();
      }

   }

   /**
    * Stops when the saved pair points at the last tab. The highlight moves right up to cell 2, and
    * then the window slides until the last tab sits in cell 2; for example, with 5 tabs,
    * firstVisible goes 0, 1, 2 and then stepping returns false.
    */
   private final boolean selectNextTab() {
      if(this.tabs != null && this.tabs.size() != 0) {
         if(this.lastFirst + this.lastSelected == this.tabs.size() - 1) {
            return false;
         } else {
            if(this.selectedTab < this.tabs.size() - 1 && this.selectedTab < 2) {
               ++this.selectedTab;
            } else if(this.firstVisible + 2 < this.tabs.size() - 1) {
               ++this.firstVisible;
            }

            this.lastFirst = this.firstVisible;
            this.lastSelected = this.selectedTab;
            return true;
         }
      } else {
         return false;
      }
   }

   public final void scrollUp() {
   }

   public final void paint(Graphics graphics, int x, int y, boolean selected) {
      if(this.isEnabled()) {
         super.x = x;
         super.y = y;
         graphics.setClip(x, y, super.width, super.height);
         graphics.setColor(145277);
         graphics.drawRect(x, y, super.width - 1, super.height - 1);
         graphics.setColor(26843);
         graphics.fillRect(x + 1, y + 1, super.width - 2, super.height - 2);
         graphics.setColor(16777215);
         graphics.drawLine(x + 20, y + 1, x + 20, y + super.height - 1);
         graphics.drawLine(x + super.width - 20, y + 1, x + super.width - 20, y + super.height - 1);
         graphics.drawLine(x, y + super.height - 1, x + super.width, y + super.height - 1);
         // The three cells share the width left between the arrow columns, and the third cell also
         // gets the remainder; for example, width 200 gives cells of 53 px and a remainder of 1.
         int cellWidth = (super.width - 40) / 3;
         int remainder = super.width - 40 - cellWidth * 3;
         graphics.drawLine(x + 20 + cellWidth, y + 1, x + 20 + cellWidth, y + super.height - 1);
         graphics.drawLine(x + 20 + (cellWidth << 1), y + 1, x + 20 + (cellWidth << 1), y + super.height - 1);
         graphics.setColor(2389994);
         graphics.fillRect(x + 1, y + 1, 19, super.height - 2);
         graphics.fillRect(x + super.width - 19, y + 1, 19, super.height - 2);
         // Each arrow is drawn enabled only when tabs lie beyond that side of the window.
         if(this.firstVisible > 0) {
            graphics.drawImage(this.leftArrowEnabled, x + 9, y + super.height / 2, 3);
         } else {
            graphics.drawImage(this.leftArrowDisabled, x + 9, y + super.height / 2, 3);
         }

         if(this.tabs != null && this.firstVisible < this.tabs.size() - 3) {
            graphics.drawImage(this.rightArrowEnabled, x + super.width - 9, y + super.height / 2, 3);
         } else {
            graphics.drawImage(this.rightArrowDisabled, x + super.width - 9, y + super.height / 2, 3);
         }

         if(this.tabs != null && this.tabs.size() != 0) {
            graphics.setColor(16777215);
            // the last cell also takes the leftover pixels
            if(this.selectedTab != 2) {
               graphics.fillRect(x + 20 + this.selectedTab * cellWidth + 1, y + 1, cellWidth - 1, super.height - 2);
            } else {
               graphics.fillRect(x + 20 + this.selectedTab * cellWidth + 1, y + 1, cellWidth + remainder - 1, super.height - 2);
            }

            // Each cell is clipped to its own box so long titles are cut off at the cell edge.
            for(int cell = 0; cell < 3 && cell < this.tabs.size(); ++cell) {
               String title = (String)this.tabs.elementAt(cell + this.firstVisible);
               graphics.setClip(x + 20 + cell * cellWidth + 1, y, cellWidth - 1, super.height);
               if(this.selectedTab == cell) {
                  graphics.setColor(661591);
               } else {
                  graphics.setColor(11132656);
               }

               // A title wider than its cell is left-aligned; a narrower one is centred.
               if(AppDisplay.font.stringWidth(title) > cellWidth) {
                  graphics.drawString(title, x + 20 + cell * cellWidth + 1, y + (super.height - AppDisplay.fontHeight) / 2, 20);
               } else {
                  graphics.drawString(title, x + 20 + (cellWidth - AppDisplay.font.stringWidth(title)) / 2 + cell * cellWidth, y + (super.height - AppDisplay.fontHeight) / 2, 20);
               }
            }

         }
      }
   }

   /**
    * Taps act here, and the method returns false in every case, so release never follows a tap.
    * The arrow zones are 19 px wide, and the cell zones follow the same widths as paint, excluding
    * the boundary pixels.
    */
   public final boolean contains(int touchX, int touchY) {
      if(this.tabs == null) {
         return false;
      } else if(touchX > super.x && touchX < super.x + super.width && touchY > super.y && touchY < super.y + super.height) {
         if(touchX < super.x + 19) {
            this.changed = this.selectPreviousTab();
            if(this.changed) {
               this.onChange();
            }
         } else if(touchX > super.x + super.width - 19) {
            this.changed = this.selectNextTab();
            if(this.changed) {
               this.onChange();
            }
         } else if(touchX > super.x + 21 && touchX < super.x + 20 + (super.width - 40) / 3 && this.tabs.size() > 0) {
            // Tapping the cell that is already selected changes nothing and skips onChange.
            if(this.lastSelected == 0) {
               return false;
            }

            this.selectedTab = 0;
            this.lastSelected = 0;
            this.onChange();
         } else if(touchX > super.x + 20 + (super.width - 40) / 3 && touchX < super.x + 20 + (super.width - 40 << 1) / 3 && this.tabs.size() > 1) {
            if(this.lastSelected == 1) {
               return false;
            }

            this.selectedTab = 1;
            this.lastSelected = 1;
            this.onChange();
         } else if(touchX > super.x + 20 + (super.width - 40 << 1) / 3 && touchX < super.x + super.width - 21 && this.tabs.size() > 2) {
            if(this.lastSelected == 2) {
               return false;
            }

            this.selectedTab = 2;
            this.lastSelected = 2;
            this.onChange();
         }

         return false;
      } else {
         return false;
      }
   }

   public final void release() {
   }

   /**
    * Returns to the first tab, but does not call onChange.
    */
   public final void reset() {
      this.selectedTab = 0;
      this.lastSelected = 0;
      this.firstVisible = 0;
      this.lastFirst = 0;
   }
}
