package misp;

import unnamed.OptionMenu;

final class SaveNamedFieldChangedAction extends OptionMenu {
    private final FieldEditHandler owner;
    private final String key;
    private final String originalValue;

    public final void execute() {
        String value = FieldEditHandler.getOwner(this.owner).getCurrentListItem();
        MainCanvas.getContactFields(FieldEditHandler.getOwner(this.owner)).put(this.key, value);
        this.owner.setSelectedValue(value);
        if (!FieldEditHandler.getOwner(this.owner).accountSaved && !this.originalValue.equals(value)) {
            FieldEditHandler.getOwner(this.owner).accountSaved = true;
        }

    }

    SaveNamedFieldChangedAction(FieldEditHandler owner, String[] options, String key, String originalValue) {
        super(options);
        this.owner = owner;
        this.key = key;
        this.originalValue = originalValue;
    }
}
