/*
 * Menu entry that clears every selection in the check list, enabled only while that list has
 * items.
 */
package misp;

import unnamed.ListMenu;

final class UnmarkAllCommand extends ListMenu
{
    public final void activate()
    {
        MainCanvas.getCheckList(owner).clearSelection();
    }

    public final boolean isSelectable()
    {
        return MainCanvas.getCheckList(owner).hasItems();
    }

    UnmarkAllCommand(MainCanvas maincanvas, String label)
    {
        super(label);
        owner = maincanvas;
    }

    private final MainCanvas owner;
}
