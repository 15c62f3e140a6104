package misp;

import unnamed.Button;

final class ContactForm extends Button
{
    public final void scrollUp()
    {
        hide();
        MainCanvas.getRegisterItems(owner)[3].show();
    }

    public final void onEnter()
    {
        hide();
        MainCanvas.getRegisterItems(owner)[4].show();
    }

    ContactForm(MainCanvas maincanvas, String s)
    {
        super(s);
        owner = maincanvas;
    }

    private final MainCanvas owner;
}
