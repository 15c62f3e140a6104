package misp;

import unnamed.ListMenu;

final class HelpCommand extends ListMenu
{
    public final void activate()
    {
        owner.handleLeftKey();
    }

    public final boolean isSelectable()
    {
        return true;
    }

    HelpCommand(MainCanvas maincanvas, String s)
    {
        super(s);
        owner = maincanvas;
    }

    private final MainCanvas owner;
}
