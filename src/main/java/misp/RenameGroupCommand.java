/*
 * Menu entry that renames the selected group. It prompts with the old name filled in, rejects a
 * duplicate, and runs a GroupRenameTask, which reaches the canvas through getOwner.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.AppState;
import unnamed.ListMenu;

final class RenameGroupCommand extends ListMenu
{
    public final void activate()
    {
        // The group list's selected index is used directly as an index into AppState.groups.
        String oldName = (String)AppState.groups.elementAt(MainCanvas.getGroupList(owner).getSelectedIndex());
        MainCanvas.getTextInput(owner).show("请输入新分组名:", 5, oldName);
        String newName = MainCanvas.getTextInput(owner).getText();
        // Cancelling or keeping the same name returns without any dialog.
        if(newName == null)
            return;
        if(newName.equals(oldName))
            return;
        for(int i = 0; i < AppState.groups.size(); i++)
            if(newName.equals((String)AppState.groups.elementAt(i)))
            {
                owner.showDialog("与已有分组名重名!", DialogCallback.warningIcon, "确认", null, new DialogCallback());
                return;
            }

        owner.runTask(new GroupRenameTask(this, "正在更新本地数据库...", oldName, newName));
    }

    public final boolean isSelectable()
    {
        // Enabled only when more than one group exists and the selected group is not the "全部"
        // entry, so that entry can never be renamed here.
        if(AppState.groups.size() > 1 && !((String)AppState.groups.elementAt(MainCanvas.getGroupList(owner).getSelectedIndex())).equals("全部"))
            return true;
        else
            return false;
    }

    RenameGroupCommand(MainCanvas maincanvas, String label)
    {
        super(label);
        owner = maincanvas;
    }

    static MainCanvas getOwner(RenameGroupCommand renamegroupcommand)
    {
        return renamegroupcommand.owner;
    }

    private final MainCanvas owner;
}
