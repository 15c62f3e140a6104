package misp;

import unnamed.Callback;

final class ShowListAction
    implements Callback
{

    ShowListAction(MainCanvas maincanvas)
    {
        owner = maincanvas;
    }

    public final void run()
    {
        owner.getActiveWidget().activate();
    }

    private final MainCanvas owner;
}
