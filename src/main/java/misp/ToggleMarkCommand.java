/*
 * Menu entry that activates the check list's current entry, enabled only while that list has
 * items.
 */
package misp;

import unnamed.ListMenu;

final class ToggleMarkCommand extends ListMenu
{
    public final void activate()
    {
        MainCanvas.getCheckList(owner).activate();
    }

    public final boolean isSelectable()
    {
        return MainCanvas.getCheckList(owner).hasItems();
    }

    ToggleMarkCommand(MainCanvas maincanvas, String label)
    {
        super(label);
        owner = maincanvas;
    }

    private final MainCanvas owner;
}
