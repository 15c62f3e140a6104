package misp;

import unnamed.ActionCodes;
import unnamed.AppDisplay;
import unnamed.AppState;

// 个人资料"充值"按钮的确认对话框: 打开充值页面后退出 (同 OpenRechargePageAction)
final class CacheClearCommand extends ActionCodes {

    CacheClearCommand(RechargePromptItem item) {
    }

    public final void handleStart() {
        try {
            AppDisplay.openUrl(AppState.rechargeUrl);
            AppDisplay.exitApp();
        } catch (Exception e) {
        }
    }
}
