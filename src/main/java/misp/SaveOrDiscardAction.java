package misp;

import java.util.Vector;
import unnamed.DialogCallback;
import unnamed.ActionHandler;
import unnamed.Callback;

final class SaveOrDiscardAction implements ActionHandler {
    private final MainCanvas screen;
    private final Callback callback;
    private final int action;

    SaveOrDiscardAction(MainCanvas screen, Callback callback, int action) {
        this.screen = screen;
        this.callback = callback;
        this.action = action;
    }

    public final void run() {
        if (screen.modified) {
            screen.showDialog("已修改,是否保存?", DialogCallback.confirmIcon, "确定", "取消", new SaveChangesConfirmAction(this));
        } else {
            screen.modified = false;
            MainCanvas.clearContactFields(screen, null);
            if (action == 0) {
                String s = MainCanvas.getSearchField(screen).getText();
                Vector vector = screen.searchContacts(s);
                screen.showSearchResults(vector, false);
            } else if (action == 1) {
                screen.showContactList(false);
            }
        }
    }

    static Callback getCallback(SaveOrDiscardAction saveOrDiscardAction) {
        return saveOrDiscardAction.callback;
    }

    static MainCanvas getScreen(SaveOrDiscardAction saveOrDiscardAction) {
        return saveOrDiscardAction.screen;
    }

    static int getAction(SaveOrDiscardAction saveOrDiscardAction) {
        return saveOrDiscardAction.action;
    }
}
