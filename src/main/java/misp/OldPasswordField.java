package misp;

import unnamed.InputField;

// 修改密码界面第一个输入框"旧密码:" (MainCanvas.showChangePassword 把它存在 oldPwdField)
final class OldPasswordField extends InputField {
    private final MainCanvas owner;

    OldPasswordField(MainCanvas owner, String label, int maxLen) {
        super(label, maxLen);
        this.owner = owner;
    }

    public final void scrollDown() {
        hide();
        MainCanvas.getNewPwdField(owner).show();
    }
}
