/*
 * Registration button that checks items 0 to 2 and, if they pass, runs a RegisterTask under a
 * progress screen. It moves focus to item 3 on up and item 5 on right. RegisterTask reaches the
 * canvas through the static getOwner.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.Button;
import unnamed.InputField;

final class RegisterSubmitButton
    extends Button
{

    RegisterSubmitButton(MainCanvas maincanvas, String label)
    {
        super(label);
        owner = maincanvas;
    }

    public final void activate()
    {
        String userName = ((InputField)MainCanvas.getRegisterItems(owner)[0]).getText();
        String password = ((InputField)MainCanvas.getRegisterItems(owner)[1]).getText();
        String repeat = ((InputField)MainCanvas.getRegisterItems(owner)[2]).getText();
        // Checks run in order and the first failure shows its error dialog: any null field, then
        // unequal password and repeat, then a password under six characters. So "abc12" is
        // rejected and "abc123" passes. Item 3 is not required here.
        if(userName == null || password == null || repeat == null)
            owner.showDialog("\u8BF7\u8F93\u5165\u6CE8\u518C\u4FE1\u606F!", DialogCallback.errorIcon, "\u786E\u5B9A", null, new DialogCallback());
        else
        if(!password.equals(repeat))
            owner.showDialog("\u4E24\u6B21\u5BC6\u7801\u4E0D\u4E00\u81F4!", DialogCallback.errorIcon, "\u786E\u5B9A", null, new DialogCallback());
        else
        if(password.length() < 6)
            owner.showDialog("\u5BC6\u7801\u4E0D\u80FD\u5C0F\u4E8E6\u4F4D!", DialogCallback.errorIcon, "\u786E\u5B9A", null, new DialogCallback());
        else
            owner.startProgress("\u6B63\u5728\u8FDE\u63A5", new RegisterTask(this, userName, password));
    }

    public final void scrollUp()
    {
        hide();
        MainCanvas.getRegisterItems(owner)[3].show();
    }

    public final void scrollRight()
    {
        hide();
        MainCanvas.getRegisterItems(owner)[5].show();
    }

    static MainCanvas getOwner(RegisterSubmitButton button)
    {
        return button.owner;
    }

    private final MainCanvas owner;
}
