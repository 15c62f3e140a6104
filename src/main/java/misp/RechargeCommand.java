package misp;

import unnamed.DialogCallback;
import unnamed.ListMenu;

/**
 * Always-selectable list-menu command that asks for confirmation before OpenRechargePageAction
 * opens the recharge page and exits the application.
 */
final class RechargeCommand extends ListMenu {
    private final MainCanvas owner;

    public final void activate() {
        this.owner.showDialog("是否打开充值页面?", DialogCallback.confirmIcon, "确定", "取消", new OpenRechargePageAction(this));
    }

    public final boolean isSelectable() {
        return true;
    }

    RechargeCommand(MainCanvas owner, String label) {
        super(label);
        this.owner = owner;
    }
}
