package misp;

import unnamed.ListMenu;

final class HideCommand extends ListMenu
{
    public final void activate()
    {
        if(owner.createBlankImage())
            owner.uploadContacts(false);
    }

    public final boolean isSelectable()
    {
        return MainCanvas.getCheckList(owner).hasItems();
    }

    HideCommand(MainCanvas maincanvas, String s)
    {
        super(s);
        owner = maincanvas;
    }

    private final MainCanvas owner;
}
