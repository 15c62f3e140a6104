package misp;

import unnamed.PagedTextBox;

final class RemarkTextBox extends PagedTextBox {
    private final MainCanvas owner;

    RemarkTextBox(MainCanvas owner) {
        this.owner = owner;
    }

    public final void onEnter() {
        MainCanvas.getDetailTabView(owner).onEnter();
    }

    public final void onExit() {
        MainCanvas.getDetailTabView(owner).onExit();
    }

    public final void onEditorClose() {
        if (!((String) MainCanvas.getContactFields(owner).get("remark")).equals(getText())) {
            owner.modified = true;
        }
        MainCanvas.getContactFields(owner).put("remark", getText());
    }
}
