/*
 * Login-screen button that checks the user name and password fields and starts a login. It moves
 * focus to login items 1, 3 and 4 on up, right and down.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.AppState;
import unnamed.Button;
import unnamed.CheckBox;
import unnamed.InputField;

final class LoginButton
    extends Button
{

    LoginButton(MainCanvas maincanvas, String label)
    {
        super(label);
        owner = maincanvas;
    }

    public final void activate()
    {
        // Both fields are copied into AppState before the check, so an incomplete form still
        // overwrites the stored credentials.
        AppState.userName = ((InputField)MainCanvas.getLoginItems(owner)[0]).getText();
        AppState.password = ((InputField)MainCanvas.getLoginItems(owner)[1]).getText();
        // A null text from either field counts as missing. Otherwise tryLogin receives the checked
        // states of items 4 and 5.
        if(AppState.userName == null || AppState.password == null)
            owner.showDialog("\u8BF7\u8F93\u5165\u5B8C\u6574\u4FE1\u606F!", DialogCallback.errorIcon, "\u786E\u8BA4", null, new DialogCallback());
        else
            owner.tryLogin(true, ((CheckBox)MainCanvas.getLoginItems(owner)[4]).isChecked(), ((CheckBox)MainCanvas.getLoginItems(owner)[5]).isChecked());
    }

    public final void scrollDown()
    {
        hide();
        MainCanvas.getLoginItems(owner)[4].show();
    }

    public final void scrollUp()
    {
        hide();
        MainCanvas.getLoginItems(owner)[1].show();
    }

    public final void scrollRight()
    {
        hide();
        MainCanvas.getLoginItems(owner)[3].show();
    }

    private final MainCanvas owner;
}
