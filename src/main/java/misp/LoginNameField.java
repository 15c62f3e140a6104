package misp;

import unnamed.InputField;

final class LoginNameField
    extends InputField
{

    LoginNameField(MainCanvas maincanvas, String s, int i)
    {
        super(s, 25);
        owner = maincanvas;
    }

    public final void scrollDown()
    {
        hide();
        MainCanvas.getLoginItems(owner)[1].show();
    }

    private final MainCanvas owner;
}
