/*
 * A form widget that draws a label or icon followed by a boxed value, and edits that value on a
 * separate full-screen TextBox. A release or activate call saves the screen now shown and switches
 * to the editor. The InputCommandListener built in the constructor receives the editor's OK and
 * back commands and reaches this field through the static accessors at the end of the class.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

public class InputField extends Widget {
   private String text;
   /**
    * Gray text shown while text is null and no placeholder is set.
    */
   private String hint = "请点击输入";
   private String placeholder;
   private String label;
   /**
    * In password mode the value is drawn as dots, and the editor is emptied on every activation.
    */
   private boolean password;
   /**
    * Width in pixels reserved on the left for the label or icon; the value box starts at this
    * offset.
    */
   private int labelWidth = 30;
   private Image icon = null;
   private int bgRed = 255;
   private int bgGreen = 255;
   private int bgBlue = 255;
   /**
    * The screen that was current when the editor opened, exposed to the listener through
    * getPrevious.
    */
   private Displayable previous;
   private TextBox editor = new TextBox("请输入", "", 50, TextField.ANY);
   private Command okCommand = new Command("确认", Command.OK, 1);
   private Command backCommand = new Command("后退", Command.BACK, 2);
   private CommandListener commandListener;

   public InputField(String label, int maxSize) {
      this.commandListener = new InputCommandListener(this);
      this.label = label;
      this.editor.setMaxSize(maxSize);
      this.editor.addCommand(this.okCommand);
      this.editor.addCommand(this.backCommand);
      this.editor.setCommandListener(this.commandListener);
   }

   public final void activate() {
      this.previous = AppDisplay.display.getCurrent();
      // Starting from an empty string keeps an earlier entry from being shown again.
      if(this.password) {
         this.editor.setString("");
      }

      AppDisplay.showScreen(this.editor);
   }

   public void scrollDown() {
   }

   public void scrollLeft() {
   }

   public void scrollRight() {
   }

   public void scrollUp() {
   }

   /**
    * Stores the drawn position in the superclass x and y, which contains uses for hit testing. A
    * disabled field draws nothing and keeps its old position.
    */
   public final void paint(Graphics graphics, int x, int y, boolean selected) {
      if(this.isEnabled()) {
         super.x = x;
         super.y = y;
         graphics.setClip(x, y, super.width, super.height + 1);
         if(this.icon != null) {
            // Anchor 20 is TOP|LEFT. The top is set half a font height above the middle, so the
            // icon or label is vertically centred.
            graphics.drawImage(this.icon, x, y + super.height / 2 - AppDisplay.fontHeight / 2, 20);
         } else if(this.label != null) {
            graphics.setColor(535692);
            graphics.drawString(this.label, x, y + super.height / 2 - AppDisplay.fontHeight / 2, 20);
         }

         if(this.isFocused()) {
            graphics.setColor(14018047);
            graphics.fillRect(x + this.labelWidth + 1, y, super.width - this.labelWidth - 2, super.height);
         } else {
            graphics.setColor(this.bgRed, this.bgGreen, this.bgBlue);
            graphics.fillRect(x + this.labelWidth + 1, y, super.width - this.labelWidth - 2, super.height);
         }

         graphics.setColor(17304);
         // A null text shows the placeholder, or the hint when no placeholder is set. An empty
         // string shows no text at all.
         if(this.text == null) {
            graphics.setColor(128, 128, 128);
            if(this.placeholder != null) {
               graphics.drawString(this.placeholder, x + this.labelWidth + 2, y + super.height / 2 - AppDisplay.fontHeight / 2, 20);
            } else {
               graphics.drawString(this.hint, x + this.labelWidth + 2, y + super.height / 2 - AppDisplay.fontHeight / 2, 20);
            }
         } else if(this.password) {
            graphics.setColor(0, 0, 0);
            int length = this.text.length();

            for(int index = 0; index < length; ++index) {
               // Each character becomes an 8 px circle on a 10 px pitch; for example, three
               // characters span 28 px from labelWidth + 2. Circles past the width are cut off by
               // the clip.
               graphics.fillRoundRect(x + this.labelWidth + 2 + index * 10, y + super.height / 2 - 3, 8, 8, 8, 8);
            }
         } else {
            graphics.drawString(this.text, x + this.labelWidth + 2, y + super.height / 2 - AppDisplay.fontHeight / 2, 20);
         }

         graphics.setColor(2193354);
         graphics.drawRect(x + this.labelWidth, y, super.width - this.labelWidth - 1, super.height - 1);
      }
   }

   /**
    * The strict bounds exclude the edge pixels, and the position comes from the last paint.
    */
   public final boolean contains(int touchX, int touchY) {
      return touchX > super.x && touchX < super.x + super.width && touchY > super.y && touchY < super.y + super.height;
   }

   /**
    * Opens the editor on any release, without checking where the touch ended.
    */
   public final void release() {
      this.activate();
   }

   public final String getText() {
      return this.text;
   }

   public final void setText(String newText) {
      this.text = newText;
   }

   public final void setIcon(Image newIcon) {
      this.icon = newIcon;
   }

   public final void setPassword(boolean enabled) {
      this.password = enabled;
   }

   public final void setLabelWidth(int width) {
      this.labelWidth = width;
   }

   public final void setPlaceholder(String newPlaceholder) {
      this.placeholder = newPlaceholder;
   }

   /**
    * Static accessors that give the command listener the private editor, commands, previous screen
    * and text.
    */
   static Command getBackCommand(InputField field) {
      return field.backCommand;
   }

   static TextBox getEditor(InputField field) {
      return field.editor;
   }

   static String setTextInternal(InputField field, String newText) {
      return field.text = newText;
   }

   static Displayable getPrevious(InputField field) {
      return field.previous;
   }

   static Command getOkCommand(InputField field) {
      return field.okCommand;
   }

   static String getTextValue(InputField field) {
      return field.text;
   }
}
