package misp;

import unnamed.Button;

// 修改密码界面"重置"按钮: 清空三个输入框
final class ChangePasswordResetButton extends Button {
    private final MainCanvas owner;

    ChangePasswordResetButton(MainCanvas owner, String caption) {
        super(caption);
        this.owner = owner;
    }

    public final void activate() {
        MainCanvas.getOldPwdField(owner).setText(null);
        MainCanvas.getNewPwdField(owner).setText(null);
        MainCanvas.getRepeatPwdField(owner).setText(null);
    }

    public final void scrollUp() {
        hide();
        MainCanvas.getRepeatPwdField(owner).show();
    }

    public final void scrollLeft() {
        hide();
        MainCanvas.getSubmitButton(owner).show();
    }
}
