package misp;

import unnamed.TabBar;

final class SaveFieldCommand extends TabBar {
    private final MainCanvas owner;

    SaveFieldCommand(MainCanvas owner) {
        this.owner = owner;
    }

    public final void onChange() {
        if (MainCanvas.getScreenId(owner) == 1) {
            MainCanvas.getContactList(owner).setData(owner.filterContactsByGroup(getSelectedTab()));
            MainCanvas.getContactList(owner).refresh();
        } else if (MainCanvas.getScreenId(owner) == 5) {
            MainCanvas.getCheckList(owner).setData(owner.filterContactsByGroup(getSelectedTab()));
            MainCanvas.getCheckList(owner).refresh();
        }
        MainCanvas.reshowCheckedContactsAlt(owner);
        MainCanvas.reshowAccountListAlt(owner);
    }
}
