/*
 * Named progress action reached from a LoginProfileMenuItem. It fetches the user profile through
 * the canvas, then shows the personal info screen and releases the main menu on success.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.Button;
import unnamed.NamedAction;

final class ProfileDownloadTask extends NamedAction {
    private final LoginProfileMenuItem owner;

    ProfileDownloadTask(LoginProfileMenuItem owner, String message) {
        super(message);
        this.owner = owner;
    }

    public final void execute() {
        if (MainCanvas.fetchProfileOf(owner.owner)) {
            owner.owner.showPersonalInfo(true);
            owner.owner.releaseMainMenu();
        } else {
            owner.owner.showDialog("个人资料下载失败!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
            // On failure, while on screen 8 with no login shown, main menu item 4 goes back to the
            // "注册登录" label and its icon from getMenuIcons.
            if (MainCanvas.getScreenId(owner.owner) == 8 && !MainCanvas.isLoginShown(owner.owner)) {
                ((Button) MainCanvas.getMainMenuItems(owner.owner)[4]).setLabel("注册登录");
                ((Button) MainCanvas.getMainMenuItems(owner.owner)[4]).setIcon(MainCanvas.getMenuIcons(owner.owner)[4]);
            }
        }
    }
}
