package misp;

import unnamed.ListMenu;

final class PlaceholderCommand extends ListMenu
{
    public final void activate()
    {
        // 占位符命令，不做实际操作
    }

    public final boolean isSelectable()
    {
        return true;
    }

    PlaceholderCommand(MainCanvas maincanvas, String s)
    {
        super(s);
    }
}
