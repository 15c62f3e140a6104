package misp;

import unnamed.Callback;

final class ShowContactsAction
    implements Callback
{

    ShowContactsAction(MainCanvas maincanvas)
    {
        owner = maincanvas;
    }

    public final void run()
    {
        owner.getActiveWidget().activate();
    }

    private final MainCanvas owner;
}
