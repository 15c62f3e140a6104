package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

final class PagedTextBoxListener implements CommandListener {
    private final PagedTextBox box;

    PagedTextBoxListener(PagedTextBox box) {
        this.box = box;
    }

    public final void commandAction(Command command, Displayable displayable) {
        if(command == PagedTextBox.getBackCommand(this.box)) {
            if(!PagedTextBox.getEditBox(this.box).getString().equals("")) {
                if(PagedTextBox.getEditBox(this.box).getCaretPosition() != 0) {
                    PagedTextBox.getEditBox(this.box).delete(PagedTextBox.getEditBox(this.box).getCaretPosition() - 1, 1);
                }

                return;
            }
        } else {
            if(command != PagedTextBox.getOkCommand(this.box)) {
                return;
            }

            this.box.setText(PagedTextBox.getEditBox(this.box).getString());
            this.box.onEditorClose();
        }

        AppDisplay.showScreen(PagedTextBox.getPreviousScreen(this.box));
    }
}
