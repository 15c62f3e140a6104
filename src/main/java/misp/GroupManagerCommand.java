/*
 * Always-enabled menu entry that asks MainCanvas to show the group management screen.
 */
package misp;

import unnamed.ListMenu;

final class GroupManagerCommand extends ListMenu
{
    public final void activate()
    {
        owner.showGroupManager();
    }

    public final boolean isSelectable()
    {
        return true;
    }

    GroupManagerCommand(MainCanvas maincanvas, String label)
    {
        super(label);
        owner = maincanvas;
    }

    private final MainCanvas owner;
}
