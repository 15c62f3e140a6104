package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

final class TextInputListener implements CommandListener {
    private final TextInputBox box;

    TextInputListener(TextInputBox box) {
        this.box = box;
    }

    public final void commandAction(Command command, Displayable displayable) {
        if(command == TextInputBox.getBackCommand(this.box)) {
            if(!TextInputBox.getTextBox(this.box).getString().equals("")) {
                if(TextInputBox.getTextBox(this.box).getCaretPosition() != 0) {
                    TextInputBox.getTextBox(this.box).delete(TextInputBox.getTextBox(this.box).getCaretPosition() - 1, 1);
                }

                return;
            }

            TextInputBox.setText(this.box, null);
        } else {
            if(command != TextInputBox.getOkCommand(this.box)) {
                return;
            }

            TextInputBox.setText(this.box, TextInputBox.getTextBox(this.box).getString().trim());
            if(TextInputBox.readText(this.box).equals("")) {
                TextInputBox.setText(this.box, null);
            }
        }

        AppDisplay.showScreen(TextInputBox.getPreviousDisplayable(this.box));
        synchronized(this.box) {
            this.box.notify();
        }
    }
}
