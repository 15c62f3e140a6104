/*
 * Handles the OK and Back commands of an InputField's editor through InputField's static
 * accessors, and on leaving shows the screen saved before editing; other commands are ignored.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

final class InputCommandListener implements CommandListener {
    private final InputField field;


    InputCommandListener(InputField field) {
        this.field = field;
    }

    public final void commandAction(Command command, Displayable displayable) {
        // Back acts as a backspace while the editor holds non-blank text, deleting the character
        // before the caret, if any, and staying put; only blank text clears the value to null and
        // leaves.
        if(command == InputField.getBackCommand(this.field)) {
            if(!InputField.getEditor(this.field).getString().trim().equals("")) {
                if(InputField.getEditor(this.field).getCaretPosition() != 0) {
                    InputField.getEditor(this.field).delete(InputField.getEditor(this.field).getCaretPosition() - 1, 1);
                }

                return;
            }

            InputField.setTextInternal(this.field, null);
        } else {
            if(command != InputField.getOkCommand(this.field)) {
                return;
            }

            InputField.setTextInternal(this.field, InputField.getEditor(this.field).getString().trim());
            // Blank input is stored as null, matching the Back case.
            if(InputField.getTextValue(this.field).equals("")) {
                InputField.setTextInternal(this.field, null);
            }
        }

        AppDisplay.showScreen(InputField.getPrevious(this.field));
    }
}
