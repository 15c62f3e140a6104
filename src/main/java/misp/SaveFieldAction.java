/*
 * Option menu that stores the canvas's current list item under its key in the canvas's field map,
 * then shows that value as the owner list's selection. Unlike the named variant, it never sets the
 * modified flag.
 */
package misp;

import unnamed.OptionMenu;

final class SaveFieldAction extends OptionMenu {
    private final ContactFieldList owner;
    private final String key;

    public final void execute() {
        String value = ContactFieldList.getOwner(this.owner).getCurrentListItem();
        MainCanvas.getContactFields(ContactFieldList.getOwner(this.owner)).put(this.key, value);
        this.owner.setSelectedValue(value);
    }

    SaveFieldAction(ContactFieldList owner, String[] options, String key) {
        super(options);
        this.owner = owner;
        this.key = key;
    }
}
