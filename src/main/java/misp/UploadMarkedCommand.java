package misp;

import unnamed.ListMenu;

final class UploadMarkedCommand extends ListMenu
{
    public final void activate()
    {
        if(owner.checkLoggedIn())
            owner.uploadContacts(false);
    }

    public final boolean isSelectable()
    {
        return MainCanvas.getCheckList(owner).hasItems();
    }

    UploadMarkedCommand(MainCanvas maincanvas, String label)
    {
        super(label);
        owner = maincanvas;
    }

    private final MainCanvas owner;
}
