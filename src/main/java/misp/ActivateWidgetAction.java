/*
 * Callback that, when run, activates whichever widget MainCanvas reports as active at that moment.
 */
package misp;

import unnamed.Callback;

final class ActivateWidgetAction
    implements Callback
{

    ActivateWidgetAction(MainCanvas maincanvas)
    {
        owner = maincanvas;
    }

    public final void run()
    {
        owner.getActiveWidget().activate();
    }

    private final MainCanvas owner;
}
