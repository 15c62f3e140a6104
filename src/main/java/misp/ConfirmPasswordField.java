package misp;

import unnamed.InputField;

// 修改密码界面第三个输入框"再次输入:"
final class ConfirmPasswordField extends InputField {
    private final MainCanvas owner;

    ConfirmPasswordField(MainCanvas owner, String label, int maxLen) {
        super(label, maxLen);
        this.owner = owner;
    }

    public final void scrollDown() {
        hide();
        MainCanvas.getSubmitButton(owner).show();
    }

    public final void scrollUp() {
        hide();
        MainCanvas.getNewPwdField(owner).show();
    }
}
