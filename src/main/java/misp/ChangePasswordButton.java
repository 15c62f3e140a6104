/*
 * A button that opens the change-password screen when activated; scrolling left hides it and shows
 * the recharge button in its place.
 */
package misp;

import unnamed.Button;

final class ChangePasswordButton extends Button {
    private final MainCanvas screen;

    ChangePasswordButton(MainCanvas mainCanvas, String label) {
        super(label);
        screen = mainCanvas;
    }

    public final void activate() {
        screen.showChangePassword();
    }

    public final void scrollLeft() {
        hide();
        MainCanvas.getRechargeButton(screen).show();
    }
}
