package misp;

import unnamed.ActionCodes;
import unnamed.StoredAccount;
import unnamed.NamedAction;

final class DeleteItemAction extends NamedAction {
    private final SubmitTask owner;

    public final void execute() {
        boolean deleted = MainCanvas.checkAccountNameStatic(SubmitTask.getScreen(this.owner), ((StoredAccount) MainCanvas.getStatisticsEntries(SubmitTask.getScreen(this.owner)).elementAt(MainCanvas.getAccountListView(SubmitTask.getScreen(this.owner)).getSelectedIndex())).name);
        if (deleted) {
            int selected = MainCanvas.getAccountListView(SubmitTask.getScreen(this.owner)).getSelectedIndex();
            MainCanvas.getStatisticsEntries(SubmitTask.getScreen(this.owner)).removeElementAt(selected);
            if (selected == 0) {
                MainCanvas.getAccountListView(SubmitTask.getScreen(this.owner)).selectIndex(1);
            } else if (selected == MainCanvas.getStatisticsEntries(SubmitTask.getScreen(this.owner)).size()) {
                MainCanvas.getAccountListView(SubmitTask.getScreen(this.owner)).selectIndex(MainCanvas.getStatisticsEntries(SubmitTask.getScreen(this.owner)).size());
            } else {
                MainCanvas.getAccountListView(SubmitTask.getScreen(this.owner)).scrollUp();
            }
            SubmitTask.getScreen(this.owner).showDialog("删除成功!", ActionCodes.INFO, "确认", (String) null, new ActionCodes());
        } else {
            SubmitTask.getScreen(this.owner).showDialog("删除失败!", ActionCodes.ERROR, "确认", (String) null, new ActionCodes());
        }

    }

    DeleteItemAction(SubmitTask owner, String message) {
        super(message);
        this.owner = owner;
    }
}
