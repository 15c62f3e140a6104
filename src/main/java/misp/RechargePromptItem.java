package misp;

import unnamed.DialogCallback;
import unnamed.Button;

final class RechargePromptItem extends Button {
    private final MainCanvas screen;

    RechargePromptItem(MainCanvas mainCanvas, String s) {
        super(s);
        screen = mainCanvas;
    }

    public final void activate() {
        screen.showDialog("是否打开充值页面?", DialogCallback.confirmIcon, "确定", "取消", new CacheClearCommand(this));
    }

    public final void onExit() {
        hide();
        MainCanvas.getChangePwdButton(screen).show();
    }
}
