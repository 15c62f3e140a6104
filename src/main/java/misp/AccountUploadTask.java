/*
 * Uploads the account draft through MainCanvas.uploadAccountOf and reports its boolean result as
 * an info or error dialog.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.NamedAction;

final class AccountUploadTask extends NamedAction {
    private final MainCanvas screen;

    AccountUploadTask(MainCanvas screen, String message) {
        super(message);
        this.screen = screen;
    }

    public final void execute() {
        if (MainCanvas.uploadAccountOf(screen)) {
            screen.showDialog("上传账号成功!", DialogCallback.infoIcon, "确定", null, new DialogCallback());
        } else {
            screen.showDialog("上传账号失败!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
        }
    }
}
