/*
 * Always-selectable menu entry whose activate does nothing; its constructor keeps only the label
 * and ignores the canvas.
 */
package misp;

import unnamed.ListMenu;

final class AdvancedMenuCommand extends ListMenu
{
    public final void activate()
    {
        // 有子菜单(拨打电话/还原至本地名片夹), FormCanvas 打开子菜单而不调用本方法
    }

    public final boolean isSelectable()
    {
        return true;
    }

    AdvancedMenuCommand(MainCanvas maincanvas, String label)
    {
        super(label);
    }
}
