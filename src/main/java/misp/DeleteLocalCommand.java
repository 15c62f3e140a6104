/*
 * Menu entry that asks for confirmation before deleting local contacts. It passes itself to
 * DeleteLocalConfirmAction, which reaches the canvas through getOwner, and is enabled only while
 * contacts exist.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.AppState;
import unnamed.ListMenu;

final class DeleteLocalCommand extends ListMenu
{
    public final void activate()
    {
        owner.showDialog("确认删除本地吗?", DialogCallback.confirmIcon, "确定", "取消", new DeleteLocalConfirmAction(this));
    }

    public final boolean isSelectable()
    {
        return AppState.contacts.size() != 0;
    }

    DeleteLocalCommand(MainCanvas maincanvas, String label)
    {
        super(label);
        owner = maincanvas;
    }

    static MainCanvas getOwner(DeleteLocalCommand deletelocalcommand)
    {
        return deletelocalcommand.owner;
    }

    final MainCanvas owner;
}
