package misp;

import unnamed.DialogCallback;
import unnamed.AppDisplay;
import unnamed.AppState;

/**
 * Confirm callback that opens the recharge URL and exits the application; if opening throws, the
 * exit is skipped.
 */
final class OpenRechargePageAction extends DialogCallback {

    public final void onOk() {
        try {
            AppDisplay.openUrl(AppState.rechargeUrl);
            AppDisplay.exitApp();
        } catch (Exception e) {
        }

    }

    OpenRechargePageAction(RechargeCommand menuAction) {
    }
}
