package unnamed;

// 菜单项: 标题、可选的子菜单
public abstract class ListMenu {
    public String caption;
    public Action[] subItems;
    public int width;

    public ListMenu(String caption) {
        this.caption = caption;
    }

    public abstract void activate();

    public abstract boolean isSelectable();

    public final void setItems(Action[] items) {
        this.subItems = items;
        this.width = 0;
        for (int i = 0; i < items.length; i++) {
            int w = AppDisplay.font.stringWidth(items[i].label);
            if (w > this.width) {
                this.width = w;
            }
        }
        this.width += AppDisplay.font.stringWidth("8.") + 21;
    }

    public final boolean hasItems() {
        return this.subItems != null && this.subItems.length > 0;
    }
}
