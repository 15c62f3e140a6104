package misp;

import unnamed.ActionCodes;
import unnamed.StoredAccount;
import unnamed.NamedAction;

final class AccountNameUpdater extends NamedAction {
    private final MainCanvas screen;

    AccountNameUpdater(MainCanvas mainCanvas, String s) {
        super(s);
        screen = mainCanvas;
    }

    public final void execute() {
        if (MainCanvas.getPendingName(screen).equals(MainCanvas.getAccountDraft(screen).name)) {
            if (MainCanvas.updateAccountStatic(screen)) {
                screen.showDialog("更新账号成功!", ActionCodes.tertiaryCode, "确定", null, new ActionCodes());
            } else {
                screen.showDialog("更新账号失败!", ActionCodes.secondaryCode, "确定", null, new ActionCodes());
            }
        } else {
            for (int j = 0; j < MainCanvas.getStatisticsEntries(screen).size(); j++) {
                if (MainCanvas.getAccountDraft(screen).name.equals(((StoredAccount) MainCanvas.getStatisticsEntries(screen).elementAt(j)).name)) {
                    screen.showDialog("账号名重名!", ActionCodes.secondaryCode, "确定", null, new ActionCodes());
                    return;
                }
            }
            if (MainCanvas.checkAccountNameStatic(screen, MainCanvas.getPendingName(screen))) {
                if (MainCanvas.saveNewAccountStatic(screen)) {
                    // 新记录(追加在末尾)换到旧记录的位置, 以后按新名更新
                    MainCanvas.getStatisticsEntries(screen).setElementAt(MainCanvas.getStatisticsEntries(screen).lastElement(), MainCanvas.getAccountListView(screen).getSelectedIndex());
                    MainCanvas.getStatisticsEntries(screen).removeElementAt(MainCanvas.getStatisticsEntries(screen).size() - 1);
                    MainCanvas.setPendingName(screen, MainCanvas.getAccountDraft(screen).name);
                    screen.showDialog("更新账号成功!", ActionCodes.tertiaryCode, "确定", null, new ActionCodes());
                } else {
                    screen.showDialog("更新账号失败!", ActionCodes.secondaryCode, "确定", null, new ActionCodes());
                }
            } else {
                screen.showDialog("更新账号失败!", ActionCodes.secondaryCode, "确定", null, new ActionCodes());
            }
        }
    }
}
