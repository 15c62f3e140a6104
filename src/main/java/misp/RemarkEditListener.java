package misp;

import unnamed.PagedTextBox;

final class RemarkEditListener extends PagedTextBox {
    private final MainCanvas owner;

    RemarkEditListener(MainCanvas owner) {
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
            owner.accountSaved = true;
        }
        MainCanvas.getContactFields(owner).put("remark", getText());
    }
}
