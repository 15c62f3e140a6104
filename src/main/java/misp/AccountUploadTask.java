package misp;

import unnamed.ActionCodes;
import unnamed.NamedAction;

final class AccountUploadTask extends NamedAction {
    private final MainCanvas screen;

    AccountUploadTask(MainCanvas screen, String s) {
        super(s);
        this.screen = screen;
    }

    public final void execute() {
        if (MainCanvas.uploadAccountOf(screen)) {
            screen.showDialog("上传账号成功!", ActionCodes.tertiaryCode, "确定", null, new ActionCodes());
        } else {
            screen.showDialog("上传账号失败!", ActionCodes.secondaryCode, "确定", null, new ActionCodes());
        }
    }
}
