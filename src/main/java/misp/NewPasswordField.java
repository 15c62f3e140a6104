package misp;

import unnamed.InputField;

// 修改密码界面第二个输入框"新密码:" (MainCanvas.showChangePassword 把它存在 newPwdField)
final class NewPasswordField extends InputField {
    private final MainCanvas owner;

    NewPasswordField(MainCanvas owner, String label, int maxLen) {
        super(label, maxLen);
        this.owner = owner;
    }

    public final void scrollDown() {
        hide();
        MainCanvas.getRepeatPwdField(owner).show();
    }

    public final void scrollUp() {
        hide();
        MainCanvas.getOldPwdField(owner).show();
    }
}
