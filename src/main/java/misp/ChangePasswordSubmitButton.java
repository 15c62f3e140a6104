package misp;

import unnamed.DialogCallback;
import unnamed.Button;

// 修改密码界面"提交"按钮
final class ChangePasswordSubmitButton extends Button {
    private final MainCanvas owner;

    ChangePasswordSubmitButton(MainCanvas owner, String caption) {
        super(caption);
        this.owner = owner;
    }

    public final void activate() {
        String oldPassword = MainCanvas.getOldPwdField(owner).getText();
        String newPassword = MainCanvas.getNewPwdField(owner).getText();
        String repeat = MainCanvas.getRepeatPwdField(owner).getText();
        if (oldPassword == null || newPassword == null || repeat == null) {
            owner.showDialog("请输入完整信息!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
        } else if (!newPassword.equals(repeat)) {
            owner.showDialog("两次密码不一致!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
        } else {
            owner.runTask(new ChangePasswordTask(this, "正在修改密码...", oldPassword, newPassword));
        }
    }

    public final void scrollUp() {
        hide();
        MainCanvas.getRepeatPwdField(owner).show();
    }

    public final void scrollRight() {
        hide();
        MainCanvas.getResetButton(owner).show();
    }

    static MainCanvas getOwner(ChangePasswordSubmitButton page) {
        return page.owner;
    }
}
