package misp;

import unnamed.AppState;
import unnamed.ListMenu;

final class ToggleViewCommand extends ListMenu
{
    public final void activate()
    {
        owner.showCheckedContacts(true);
    }

    public final boolean isSelectable()
    {
        return AppState.contacts.size() != 0;
    }

    ToggleViewCommand(MainCanvas maincanvas, String s)
    {
        super(s);
        owner = maincanvas;
    }

    private final MainCanvas owner;
}
