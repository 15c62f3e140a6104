/*
 * List-menu command that, when activated, has the owning canvas show an information dialog with
 * the about text, one confirm button and a default callback.
 */
package misp;

import unnamed.DialogCallback;
import unnamed.ListMenu;

final class AboutCommand extends ListMenu {
    private final MainCanvas owner;

    public final void activate() {
        this.owner.showDialog("官方网站 http://contacts.example 全球客户服务电话+86 400-00000-00  @2001-2009 电脑版本 v1.0 手机版本 v1.0.02   contacts.example示例及标志为示例公司注册商标  示例-通讯录永久储存  产品全部研发组织  示例网络科技有限公司 版权所有", DialogCallback.infoIcon, "确定", null, new DialogCallback());
    }

    /**
     * Always returns true, so this entry can be chosen in its menu.
     */
    public final boolean isSelectable() {
        return true;
    }

    AboutCommand(MainCanvas owner, String label) {
        super(label);
        this.owner = owner;
    }
}
