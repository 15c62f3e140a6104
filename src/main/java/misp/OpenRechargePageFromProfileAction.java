package misp;

import unnamed.DialogCallback;
import unnamed.AppDisplay;
import unnamed.AppState;

// 个人资料"充值"按钮的确认对话框: 打开充值页面后退出 (同 OpenRechargePageAction)
final class OpenRechargePageFromProfileAction extends DialogCallback {

    OpenRechargePageFromProfileAction(RechargeButton item) {
    }

    public final void onOk() {
        try {
            AppDisplay.openUrl(AppState.rechargeUrl);
            AppDisplay.exitApp();
        } catch (Exception e) {
        }
    }
}
