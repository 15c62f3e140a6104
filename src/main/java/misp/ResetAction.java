package misp;

import unnamed.ActionHandler;

final class ResetAction
    implements ActionHandler
{

    ResetAction(MainCanvas maincanvas)
    {
        owner = maincanvas;
    }

    public final void run()
    {
        MainCanvas.restoreScreen(owner);
    }

    private final MainCanvas owner;
}
