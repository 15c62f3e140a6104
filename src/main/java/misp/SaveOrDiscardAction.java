/*
 * Leaves the contact editor. When the screen reports unsaved changes, it asks whether to save
 * through SaveChangesConfirmAction, which reads the callback, screen and mode back through the
 * static getters.
 */
package misp;

import java.util.Vector;
import unnamed.DialogCallback;
import unnamed.ActionHandler;
import unnamed.Callback;

final class SaveOrDiscardAction implements ActionHandler {
    private final MainCanvas screen;
    /**
     * Held only for SaveChangesConfirmAction; this class never invokes it.
     */
    private final Callback callback;
    private final int mode;

    SaveOrDiscardAction(MainCanvas screen, Callback callback, int mode) {
        this.screen = screen;
        this.callback = callback;
        this.mode = mode;
    }

    public final void run() {
        if (screen.modified) {
            screen.showDialog("已修改,是否保存?", DialogCallback.confirmIcon, "确定", "取消", new SaveChangesConfirmAction(this));
        } else {
            screen.modified = false;
            MainCanvas.clearContactFields(screen, null);
            // Mode 0 reruns the search with the current search-field text, mode 1 shows the
            // contact list, and any other mode only clears the fields.
            if (mode == 0) {
                String keyword = MainCanvas.getSearchField(screen).getText();
                Vector results = screen.searchContacts(keyword);
                screen.showSearchResults(results, false);
            } else if (mode == 1) {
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

    static int getMode(SaveOrDiscardAction saveOrDiscardAction) {
        return saveOrDiscardAction.mode;
    }
}
