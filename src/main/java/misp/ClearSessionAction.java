package misp;

import unnamed.ActionHandler;

final class ClearSessionAction
    implements ActionHandler
{

    ClearSessionAction(MainCanvas maincanvas)
    {
        owner = maincanvas;
    }

    public final void run()
    {
        owner.drawSelectCancelBar();
        owner.showLogin(false);
    }

    private final MainCanvas owner;
}
