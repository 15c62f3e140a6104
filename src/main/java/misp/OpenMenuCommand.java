package misp;

import unnamed.ListMenu;

final class OpenMenuCommand extends ListMenu
{

    OpenMenuCommand(MainCanvas maincanvas, String s)
    {
        super(s);
        owner = maincanvas;
    }

    public final void activate()
    {
        owner.openOptions();
    }

    public final boolean isSelectable()
    {
        return true;
    }

    private final MainCanvas owner;
}
