package misp;

import unnamed.ActionCodes;
import unnamed.AppDisplay;
import unnamed.AppState;

final class OpenRechargePageAction extends ActionCodes {

    public final void handleStart() {
        try {
            AppDisplay.openUrl(AppState.rechargeUrl);
            AppDisplay.exitApp();
        } catch (Exception e) {
        }

    }

    OpenRechargePageAction(RechargeConfirmAction menuAction) {
    }
}
