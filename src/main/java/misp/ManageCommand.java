package misp;

import unnamed.ListMenu;

final class ManageCommand extends ListMenu
{
    public final void activate()
    {
        MainCanvas.getCheckList(owner).clearSelection();
    }

    public final boolean isSelectable()
    {
        return MainCanvas.getCheckList(owner).hasItems();
    }

    ManageCommand(MainCanvas maincanvas, String s)
    {
        super(s);
        owner = maincanvas;
    }

    private final MainCanvas owner;
}
