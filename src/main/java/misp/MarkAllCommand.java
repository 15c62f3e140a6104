/*
 * Menu entry that selects every entry of the check list, enabled only while that list has items.
 */
package misp;

import unnamed.ListMenu;

final class MarkAllCommand extends ListMenu
{
    public final void activate()
    {
        MainCanvas.getCheckList(owner).selectAll();
    }

    public final boolean isSelectable()
    {
        return MainCanvas.getCheckList(owner).hasItems();
    }

    MarkAllCommand(MainCanvas maincanvas, String label)
    {
        super(label);
        owner = maincanvas;
    }

    private final MainCanvas owner;
}
