/*
 * Copies the phone's contacts into local storage one record at a time, advancing progress per
 * record and stopping early on cancel. It then reloads AppState.contacts from storage and reports
 * how many were added. It passes itself to ImportDoneAction, which can read fromMainMenu and the
 * screen through the static getters.
 */
package misp;

import java.util.Vector;
import unnamed.DialogCallback;
import unnamed.AppState;
import unnamed.ContactInfo;
import unnamed.LocalContactReader;
import unnamed.Storage;
import unnamed.Task;

final class ContactImporter extends Task {
    private final boolean fromMainMenu;
    private final MainCanvas screen;

    ContactImporter(MainCanvas mainCanvas, boolean fromMainMenu) {
        screen = mainCanvas;
        this.fromMainMenu = fromMainMenu;
    }

    public final void execute() {
        LocalContactReader contactReader = new LocalContactReader();
        try {
            Storage.openStore();
            Vector phoneContacts = contactReader.loadContacts();
            screen.setProgressMax(phoneContacts.size());
            int i;
            // i survives the loop as the number of records added; cancelling after three adds
            // reports 3.
            for (i = 0; i < phoneContacts.size() && !cancelled; i++) {
                Storage.addRecord((ContactInfo) phoneContacts.elementAt(i));
                screen.stepProgress();
            }

            Storage.closeStore();
            AppState.contacts = Storage.loadAll();
            screen.showDialog("成功导入" + i + "个联系人!", DialogCallback.infoIcon, "确定", null, new ImportDoneAction(this));
        } catch (Exception exception) {
            Storage.closeStore();
            screen.showDialog("导入失败!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
        }
    }

    static boolean isFromMainMenu(ContactImporter contactImporter) {
        return contactImporter.fromMainMenu;
    }

    static MainCanvas getScreen(ContactImporter contactImporter) {
        return contactImporter.screen;
    }
}
