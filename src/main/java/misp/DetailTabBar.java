/*
 * Tab bar whose onChange rebuilds the content under the new tab, depending on the screen. On
 * detail screens 2 and 3, "基本" and "详细" show the form list with basic or extra fields, and "备注"
 * swaps the form for the scrolling text box filled from the "remark" key. On screen 1 each tab
 * filters the contact list by group, and "全部" shows every contact. Every call ends with a redraw
 * and flush.
 */
package misp;

import java.util.Hashtable;
import unnamed.AppState;
import unnamed.ListView;
import unnamed.TabBar;

final class DetailTabBar extends TabBar {
    private final MainCanvas owner;

    DetailTabBar(MainCanvas owner) {
        this.owner = owner;
    }

    public final void onChange() {
        if (MainCanvas.getScreenId(owner) == 2 || MainCanvas.getScreenId(owner) == 3) {
            if (MainCanvas.getDetailTabView(owner).getSelectedTab().equals("基本")) {
                // The remark box is disabled and hidden before the form is enabled, so only one of
                // the two widgets is active at a time.
                MainCanvas.getDetailScroll(owner).setEnabled(false);
                MainCanvas.getDetailScroll(owner).hide();
                MainCanvas.getDetailForm(owner).setEnabled(true);
                MainCanvas.getDetailForm(owner).show();
                MainCanvas.getDetailForm(owner).setItems(MainCanvas.getContactLabels(owner), MainCanvas.extractContactFields(MainCanvas.getContactFields(owner)));
            } else if (MainCanvas.getDetailTabView(owner).getSelectedTab().equals("详细")) {
                MainCanvas.getDetailScroll(owner).setEnabled(false);
                MainCanvas.getDetailScroll(owner).hide();
                MainCanvas.getDetailForm(owner).setEnabled(true);
                MainCanvas.getDetailForm(owner).show();
                ListView detailForm = MainCanvas.getDetailForm(owner);
                String[] extraLabels = MainCanvas.getContactExtraLabels(owner);
                Hashtable contactData = MainCanvas.getContactFields(owner);
                // The 23 values must line up one-to-one with the labels from
                // getContactExtraLabels. Each is looked up in the shared field table, and a
                // missing key leaves null in its slot.
                String[] extraValues = new String[23];
                extraValues[0] = (String) contactData.get("职位:");
                extraValues[1] = (String) contactData.get("手机号码2:");
                extraValues[2] = (String) contactData.get("手机号码3:");
                extraValues[3] = (String) contactData.get("办公号码2:");
                extraValues[4] = (String) contactData.get("办公号码3:");
                extraValues[5] = (String) contactData.get("传真:");
                extraValues[6] = (String) contactData.get("公司名称:");
                extraValues[7] = (String) contactData.get("邮编:");
                extraValues[8] = (String) contactData.get("公司网站:");
                extraValues[9] = (String) contactData.get("工作地址:");
                extraValues[10] = (String) contactData.get("家庭地址:");
                extraValues[11] = (String) contactData.get("生日:");
                extraValues[12] = (String) contactData.get("周年纪念:");
                extraValues[13] = (String) contactData.get("身份证:");
                extraValues[14] = (String) contactData.get("银行账号1:");
                extraValues[15] = (String) contactData.get("银行账号2:");
                extraValues[16] = (String) contactData.get("银行账号3:");
                extraValues[17] = (String) contactData.get("银行账号4:");
                extraValues[18] = (String) contactData.get("银行账号5:");
                extraValues[19] = (String) contactData.get("客户ID:");
                extraValues[20] = (String) contactData.get("QQ:");
                extraValues[21] = (String) contactData.get("MSN:");
                extraValues[22] = (String) contactData.get("ICQ:");
                detailForm.setItems(extraLabels, extraValues);
            } else if (MainCanvas.getDetailTabView(owner).getSelectedTab().equals("备注")) {
                MainCanvas.getDetailForm(owner).setEnabled(false);
                MainCanvas.getDetailForm(owner).hide();
                MainCanvas.getDetailScroll(owner).setEnabled(true);
                MainCanvas.getDetailScroll(owner).show();
                // Remark text is stored under the plain key "remark", unlike the field labels,
                // which end in a colon.
                MainCanvas.getDetailScroll(owner).setText((String) MainCanvas.getContactFields(owner).get("remark"));
            }
        } else if (MainCanvas.getScreenId(owner) == 1 && MainCanvas.getDetailTabView(owner).getSelectedTab().equals("全部")) {
            // On screen 1, "全部" passes AppState.contacts unfiltered. Any other tab asks
            // filterContactsByGroup for this bar's own selected tab.
            MainCanvas.getContactList(owner).setItems(AppState.contacts);
        } else if (MainCanvas.getScreenId(owner) == 1) {
            MainCanvas.getContactList(owner).setItems(owner.filterContactsByGroup(getSelectedTab()));
        }
        // The redraw and flush run after every branch, including screens where nothing changed.
        MainCanvas.drawWidgetsOf(owner);
        MainCanvas.flushWidgetsOf(owner);
    }
}
