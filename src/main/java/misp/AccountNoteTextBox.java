package misp;

import unnamed.StoredAccount;
import unnamed.PagedTextBox;

// 账号编辑界面"备注"页
final class AccountNoteTextBox extends PagedTextBox {
    private final MainCanvas owner;

    AccountNoteTextBox(MainCanvas owner) {
        this.owner = owner;
    }

    public final void scrollLeft() {
        MainCanvas.getAccountDetailView(owner).scrollLeft();
    }

    public final void scrollRight() {
        MainCanvas.getAccountDetailView(owner).scrollRight();
    }

    public final void onEditorClose() {
        StoredAccount draft = MainCanvas.getAccountDraft(owner);
        String text = getText();
        boolean changed = draft.note == null ? text != null : !draft.note.equals(text);
        if (changed && !owner.modified) {
            owner.modified = true;
            owner.setLeftSoftLabel("保存");
        }
        draft.note = text;
    }
}
