/*
 * Text input on the main menu that passes focus to other items. Left does nothing and right always
 * goes to index 10. Up goes to index 8 on a small screen or 7 otherwise, and down moves to index 1
 * only on larger screens.
 */
package misp;

import unnamed.AppDisplay;
import unnamed.InputField;

final class MainSearchField extends InputField {
    private final MainCanvas owner;

    public final void scrollDown() {
        if (!AppDisplay.smallScreen) {
            this.hide();
            MainCanvas.getMainMenuItems(this.owner)[1].show();
        }

    }

    public final void scrollLeft() {
    }

    public final void scrollRight() {
        this.hide();
        MainCanvas.getMainMenuItems(this.owner)[10].show();
    }

    public final void scrollUp() {
        this.hide();
        if (AppDisplay.smallScreen) {
            MainCanvas.getMainMenuItems(this.owner)[8].show();
        } else {
            MainCanvas.getMainMenuItems(this.owner)[7].show();
        }

    }

    MainSearchField(MainCanvas owner, String label, int maxLength) {
        super(label, 20);
        this.owner = owner;
    }
}
