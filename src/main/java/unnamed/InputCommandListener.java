package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

final class InputCommandListener implements CommandListener {
    private final InputField dialog;


    InputCommandListener(InputField dialog) {
        this.dialog = dialog;
    }

    public final void commandAction(Command command, Displayable displayable) {
        if(command == InputField.getBackCommand(this.dialog)) {
            if(!InputField.getEditor(this.dialog).getString().trim().equals("")) {
                if(InputField.getEditor(this.dialog).getCaretPosition() != 0) {
                    InputField.getEditor(this.dialog).delete(InputField.getEditor(this.dialog).getCaretPosition() - 1, 1);
                }

                return;
            }

            InputField.setTextInternal(this.dialog, null);
        } else {
            if(command != InputField.getOkCommand(this.dialog)) {
                return;
            }

            InputField.setTextInternal(this.dialog, InputField.getEditor(this.dialog).getString().trim());
            if(InputField.getTextValue(this.dialog).equals("")) {
                InputField.setTextInternal(this.dialog, null);
            }
        }

        AppDisplay.showScreen(InputField.getPrevious(this.dialog));
    }
}
