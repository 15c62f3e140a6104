/*
 * Action that runs a ContactRestorer under a progress screen. It is ready only when the device
 * reports the PIM optional package and contacts exist.
 */
package misp;

import unnamed.Action;
import unnamed.AppState;

final class CopyContactsCommand extends Action
{
    public final void perform()
    {
        owner.startProgress("正在拷贝...", new ContactRestorer(owner));
    }

    public final boolean isReady()
    {
        return System.getProperty("microedition.pim.version") != null && AppState.contacts.size() != 0;
    }

    CopyContactsCommand(MainCanvas maincanvas, String label)
    {
        super(label);
        owner = maincanvas;
    }

    private final MainCanvas owner;
}
