/*
 * Group tabs whose change refilters contacts by the selected group. On screen 1 the contact list
 * gets the result, and on screen 5 the check list gets it. The lists are reset to the start, and
 * other screens only redraw.
 */
package misp;

import unnamed.TabBar;

final class GroupTabBar extends TabBar {
    private final MainCanvas owner;

    GroupTabBar(MainCanvas owner) {
        this.owner = owner;
    }

    public final void onChange() {
        if (MainCanvas.getScreenId(owner) == 1) {
            MainCanvas.getContactList(owner).setItems(owner.filterContactsByGroup(getSelectedTab()));
            MainCanvas.getContactList(owner).reset();
        } else if (MainCanvas.getScreenId(owner) == 5) {
            MainCanvas.getCheckList(owner).setItems(owner.filterContactsByGroup(getSelectedTab()));
            MainCanvas.getCheckList(owner).reset();
            MainCanvas.getContactList(owner).reset();
        }
        MainCanvas.drawWidgetsOf(owner);
        MainCanvas.flushWidgetsOf(owner);
    }
}
