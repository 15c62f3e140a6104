/*
 * A button that asks for confirmation before opening the recharge page, passing itself to the
 * confirm action; scrolling right hides it and shows the change-password button.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.Button;

final class RechargeButton extends Button {
    private final MainCanvas screen;

    RechargeButton(MainCanvas mainCanvas, String label) {
        super(label);
        screen = mainCanvas;
    }

    public final void activate() {
        screen.showDialog("是否打开充值页面?", DialogCallback.confirmIcon, "确定", "取消", new OpenRechargePageFromProfileAction(this));
    }

    public final void scrollRight() {
        hide();
        MainCanvas.getChangePwdButton(screen).show();
    }
}
