package misp;

import unnamed.InputField;

final class ResultTextBox
    extends InputField
{

    ResultTextBox(MainCanvas maincanvas, String s, int i)
    {
        super(s, 25);
        owner = maincanvas;
    }

    public final void scrollDown()
    {
        hide();
        MainCanvas.getRegisterItems(owner)[1].show();
    }

    public final void scrollUp()
    {
    }

    private final MainCanvas owner;
}
