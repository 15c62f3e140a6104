/*
 * Menu entry that prompts for a group name and rejects exact duplicates of existing groups.
 * Otherwise it appends the name to the shared group list, saves the list and refreshes the group
 * list widget.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.AppState;
import unnamed.ListMenu;
import unnamed.Storage;

final class AddGroupCommand extends ListMenu
{
    public final void activate()
    {
        MainCanvas.getTextInput(owner).show("请输入新增分组名:", 5, null);
        String groupName = MainCanvas.getTextInput(owner).getText();
        // A null result from the prompt ends the command with nothing changed.
        if(groupName == null)
            return;
        for(int i = 0; i < AppState.groups.size(); i++)
            if(groupName.equals((String)AppState.groups.elementAt(i)))
            {
                owner.showDialog("与已有分组名重名!", DialogCallback.warningIcon, "确认", null, new DialogCallback());
                return;
            }

        // The name is added before saving so the stored categories include it; the widget is
        // rebuilt last from the updated list.
        AppState.groups.addElement(groupName);
        Storage.saveCategories(AppState.groups);
        MainCanvas.getGroupList(owner).setItems(owner.buildGroupItems());
    }

    public final boolean isSelectable()
    {
        return true;
    }

    AddGroupCommand(MainCanvas maincanvas, String label)
    {
        super(label);
        owner = maincanvas;
    }

    private final MainCanvas owner;
}
