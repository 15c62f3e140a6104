package misp;

import unnamed.InputField;

final class LoginNameField
    extends InputField
{

    LoginNameField(MainCanvas maincanvas, String label, int maxLength)
    {
        super(label, 25);
        owner = maincanvas;
    }

    public final void scrollDown()
    {
        hide();
        MainCanvas.getLoginItems(owner)[1].show();
    }

    private final MainCanvas owner;
}
