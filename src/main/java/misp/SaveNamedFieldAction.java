/*
 * Option menu that saves the chosen list item under its key in the canvas's field map and shows it
 * as selected. It also sets the canvas's modified flag when the value differs from the one given
 * at construction.
 */
package misp;

import unnamed.OptionMenu;

final class SaveNamedFieldAction extends OptionMenu {
    private final ContactFieldList owner;
    private final String key;
    private final String originalValue;

    public final void execute() {
        String value = ContactFieldList.getOwner(this.owner).getCurrentListItem();
        MainCanvas.getContactFields(ContactFieldList.getOwner(this.owner)).put(this.key, value);
        this.owner.setSelectedValue(value);
        // The original value must be non-null, since equals is called on it. The flag is only
        // raised here: if the original is A, picking B sets it, and picking A later leaves it set.
        if (!ContactFieldList.getOwner(this.owner).modified && !this.originalValue.equals(value)) {
            ContactFieldList.getOwner(this.owner).modified = true;
        }

    }

    SaveNamedFieldAction(ContactFieldList owner, String[] options, String key, String originalValue) {
        super(options);
        this.owner = owner;
        this.key = key;
        this.originalValue = originalValue;
    }
}
