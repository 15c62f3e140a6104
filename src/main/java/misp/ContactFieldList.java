/*
 * A list of label/value rows in the contact detail form, where activate edits the selected field.
 * Screens 2 and 3 split the same way: the "图片:" row offers the two picture names as a choice, the
 * "分组:" row offers the group names or a warning when there are none, and any other row opens the
 * canvas's text input. That input's result is written into the shared contact field table and the
 * row. Only the screen 2 path compares against the old value and sets owner.modified.
 */
package misp;

import javax.microedition.lcdui.game.GameCanvas;
import unnamed.DialogCallback;
import unnamed.ListView;

final class ContactFieldList extends ListView {
    private final MainCanvas owner;

    ContactFieldList(MainCanvas owner, GameCanvas canvas) {
        super(canvas);
        this.owner = owner;
    }

    public final void activate() {
        if (MainCanvas.getScreenId(owner) == 2) {
            String fieldLabel = getSelectedItem();
            String fieldValue = getSelectedValue();
            if (!fieldLabel.equals("图片:")) {
                if (fieldLabel.equals("分组:")) {
                    String[] groupNames;
                    if ((groupNames = MainCanvas.getGroupNames()) != null) {
                        owner.showChoice(new SaveNamedFieldAction(this, groupNames, fieldLabel, fieldValue), "请选择");
                        return;
                    }
                    owner.showDialog("没有分组信息", DialogCallback.warningIcon, "确定", null, new DialogCallback());
                } else {
                    // getText is read right after show returns, and a null result is stored as an
                    // empty string, so an edited label gets "" rather than null.
                    MainCanvas.getTextInput(owner).show(fieldLabel, MainCanvas.maxFieldLength(owner, fieldLabel), fieldValue);
                    String newValue;
                    String displayValue = (newValue = MainCanvas.getTextInput(owner).getText()) == null ? "" : newValue;
                    MainCanvas.getContactFields(owner).put(fieldLabel, displayValue);
                    setSelectedValue(displayValue);
                    // This path only raises modified and never clears it. For example, old "abc"
                    // and new "abc" leave it unchanged, while new "" sets it.
                    if (!owner.modified && !fieldValue.equals(displayValue)) {
                        owner.modified = true;
                    }
                }
                return;
            }
            owner.showChoice(new SaveNamedFieldAction(this, new String[]{"男士头像", "女士头像"}, fieldLabel, fieldValue), "请选择");
        } else if (MainCanvas.getScreenId(owner) == 3) {
            String label;
            if ((label = getSelectedItem()).equals("图片:")) {
                owner.showChoice(new SaveFieldAction(this, new String[]{"男士头像", "女士头像"}, label), "请选择");
                return;
            }
            if (label.equals("分组:")) {
                String[] groups;
                if ((groups = MainCanvas.getGroupNames()) != null) {
                    owner.showChoice(new SaveFieldAction(this, groups, label), "请选择");
                    return;
                }
                owner.showDialog("没有分组信息", DialogCallback.warningIcon, "确定", null, new DialogCallback());
            } else {
                // The row's current value becomes the editor's initial text; this screen 3 path
                // leaves modified untouched.
                MainCanvas.getTextInput(owner).show(label, MainCanvas.maxFieldLength(owner, label), getSelectedValue());
                String fieldData = MainCanvas.getTextInput(owner).getText() == null ? "" : MainCanvas.getTextInput(owner).getText();
                MainCanvas.getContactFields(owner).put(label, fieldData);
                setSelectedValue(fieldData);
            }
        }
    }

    /**
     * Left and right keys switch the detail tabs instead of moving within the list.
     */
    public final void scrollLeft() {
        MainCanvas.getDetailTabView(owner).scrollLeft();
    }

    public final void scrollRight() {
        MainCanvas.getDetailTabView(owner).scrollRight();
    }

    /**
     * Static accessor exposing the owning canvas to code that holds only this list.
     */
    static MainCanvas getOwner(ContactFieldList handler) {
        return handler.owner;
    }
}
