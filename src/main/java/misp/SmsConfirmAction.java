package misp;

import unnamed.ActionCodes;
import unnamed.AppDisplay;

final class SmsConfirmAction extends ActionCodes {
    private final MainCanvas screen;

    SmsConfirmAction(MainCanvas mainCanvas) {
        screen = mainCanvas;
    }

    public final void handleStart() {
        screen.runTask(new SendMessageTask(this, "正在发送短信..."));
        synchronized ("lock") {
            "lock".notifyAll();
        }
    }

    public final void handleStop() {
        AppDisplay.exitApp();
    }

    static MainCanvas getScreen(SmsConfirmAction smsSendTask) {
        return smsSendTask.screen;
    }
}
