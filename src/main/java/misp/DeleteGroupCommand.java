/*
 * Menu entry that deletes the group selected in the group list by running a GroupDeleteTask under
 * a progress message.
 */
package misp;

import unnamed.AppState;
import unnamed.ListMenu;

final class DeleteGroupCommand extends ListMenu {
    private final MainCanvas owner;

    DeleteGroupCommand(MainCanvas owner, String title) {
        super(title);
        this.owner = owner;
    }

    public final void activate() {
        String groupName = (String) AppState.groups.elementAt(MainCanvas.getGroupList(owner).getSelectedIndex());
        owner.runTask(new GroupDeleteTask(this, "正在更新本地数据库...", groupName));
    }

    public final boolean isSelectable() {
        // The entry is enabled only when a group besides "全部" exists and "全部" is not the
        // selection. The group list's selected index is used directly as an index into
        // AppState.groups, so both must stay in the same order.
        return AppState.groups.size() > 1 && !((String) AppState.groups.elementAt(MainCanvas.getGroupList(owner).getSelectedIndex())).equals("全部");
    }

    static MainCanvas getOwner(DeleteGroupCommand command) {
        return command.owner;
    }
}
