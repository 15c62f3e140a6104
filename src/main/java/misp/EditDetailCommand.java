package misp;

import unnamed.ListMenu;

final class EditDetailCommand extends ListMenu
{
    public final void activate()
    {
        MainCanvas.getCheckList(owner).selectAll();
    }

    public final boolean isSelectable()
    {
        return MainCanvas.getCheckList(owner).hasItems();
    }

    EditDetailCommand(MainCanvas maincanvas, String s)
    {
        super(s);
        owner = maincanvas;
    }

    private final MainCanvas owner;
}
