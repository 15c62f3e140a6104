package misp;

import unnamed.OptionMenu;

final class SaveFieldValueAction extends OptionMenu {
    private final FieldEditHandler owner;
    private final String key;

    public final void execute() {
        String value = FieldEditHandler.getOwner(this.owner).getCurrentListItem();
        MainCanvas.getContactFields(FieldEditHandler.getOwner(this.owner)).put(this.key, value);
        this.owner.setSelectedValue(value);
    }

    SaveFieldValueAction(FieldEditHandler owner, String[] options, String key) {
        super(options);
        this.owner = owner;
        this.key = key;
    }
}
