package misp;

import unnamed.InputField;

final class SearchTextBox
    extends InputField
{

    SearchTextBox(MainCanvas maincanvas, String s, int i)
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
