/*
 * Paged text box for the remark tab. Left and right switch detail tabs, and closing the editor
 * writes the text back under "remark".
 */
package misp;

import unnamed.PagedTextBox;

final class RemarkTextBox extends PagedTextBox {
    private final MainCanvas owner;

    RemarkTextBox(MainCanvas owner) {
        this.owner = owner;
    }

    public final void scrollLeft() {
        MainCanvas.getDetailTabView(owner).scrollLeft();
    }

    public final void scrollRight() {
        MainCanvas.getDetailTabView(owner).scrollRight();
    }

    public final void onEditorClose() {
        // modified is set only when the text differs. The stored remark must not be null here,
        // because equals is called on it.
        if (!((String) MainCanvas.getContactFields(owner).get("remark")).equals(getText())) {
            owner.modified = true;
        }
        MainCanvas.getContactFields(owner).put("remark", getText());
    }
}
