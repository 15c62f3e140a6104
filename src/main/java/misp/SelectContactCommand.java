package misp;

import unnamed.ListMenu;

final class SelectContactCommand extends ListMenu
{
    public final void activate()
    {
        MainCanvas.getContactList(owner).activate();
    }

    public final boolean isSelectable()
    {
        return MainCanvas.getContactList(owner).getValue() != null;
    }

    SelectContactCommand(MainCanvas maincanvas, String s)
    {
        super(s);
        owner = maincanvas;
    }

    private final MainCanvas owner;
}
