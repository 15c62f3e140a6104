package misp;

import unnamed.OptionMenu;

final class SaveFieldValueAction extends OptionMenu {
    private final FieldEditHandler owner;
    private final String key;

    public final void execute() {
        String value = FieldEditHandler.access(this.owner).getValue();
        MainCanvas.getContactFields(FieldEditHandler.access(this.owner)).put(this.key, value);
        this.owner.applyValue(value);
    }

    SaveFieldValueAction(FieldEditHandler owner, String[] options, String key) {
        super(options);
        this.owner = owner;
        this.key = key;
    }
}
