package misp;

import unnamed.TabBar;

// 账号编辑界面的"基本"/"备注"标签
final class AccountTabBar extends TabBar {
    private final MainCanvas owner;

    AccountTabBar(MainCanvas owner) {
        this.owner = owner;
    }

    public final void onChange() {
        if (getSelectedTab().equals("基本")) {
            // 基本信息的值已由 AccountFieldList 同步写入草稿和列表, 只需切换显示
            MainCanvas.getAccountDetailScroll(owner).setEnabled(false);
            MainCanvas.getAccountDetailScroll(owner).hide();
            MainCanvas.getAccountDetailForm(owner).setEnabled(true);
            MainCanvas.getAccountDetailForm(owner).show();
        } else if (getSelectedTab().equals("备注")) {
            MainCanvas.getAccountDetailForm(owner).setEnabled(false);
            MainCanvas.getAccountDetailForm(owner).hide();
            MainCanvas.getAccountDetailScroll(owner).setEnabled(true);
            MainCanvas.getAccountDetailScroll(owner).show();
            MainCanvas.getAccountDetailScroll(owner).setText(MainCanvas.getAccountDraft(owner).note);
        }
        MainCanvas.drawWidgetsOf(owner);
        MainCanvas.flushWidgetsOf(owner);
    }
}
