package misp;

import unnamed.Button;

final class ServiceMenuItem extends Button {
    private final MainCanvas screen;

    ServiceMenuItem(MainCanvas mainCanvas, String s) {
        super(s);
        screen = mainCanvas;
    }

    public final void activate() {
        screen.showChangePassword();
    }

    public final void onEnter() {
        hide();
        MainCanvas.getRechargeButton(screen).show();
    }
}
