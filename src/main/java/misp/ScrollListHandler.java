package misp;

import unnamed.InputField;

final class ScrollListHandler extends InputField {
    private final MainCanvas owner;

    ScrollListHandler(MainCanvas owner, String defaultText, int type) {
        super(defaultText, 50);
        this.owner = owner;
    }

    public final void onExit() {
        hide();
        MainCanvas.getSearchButton(owner).show();
    }

    public final void scrollUp() {
        hide();
        MainCanvas.getContactList(owner).show();
    }
}
