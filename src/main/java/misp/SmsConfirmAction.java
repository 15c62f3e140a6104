/*
 * On OK, starts the SMS-sending task and wakes every thread waiting on the interned "lock" string;
 * on cancel, the application exits.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.AppDisplay;

final class SmsConfirmAction extends DialogCallback {
    private final MainCanvas screen;

    SmsConfirmAction(MainCanvas mainCanvas) {
        screen = mainCanvas;
    }

    public final void onOk() {
        screen.runTask(new SendMessageTask(this, "正在发送短信..."));
        synchronized ("lock") {
            "lock".notifyAll();
        }
    }

    public final void onCancel() {
        AppDisplay.exitApp();
    }

    static MainCanvas getScreen(SmsConfirmAction action) {
        return action.screen;
    }
}
