package misp;

import unnamed.ListMenu;

final class AdvancedMenuCommand extends ListMenu
{
    public final void activate()
    {
        // 占位符命令，不做实际操作
    }

    public final boolean isSelectable()
    {
        return true;
    }

    AdvancedMenuCommand(MainCanvas maincanvas, String s)
    {
        super(s);
    }
}
