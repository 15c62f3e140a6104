package unnamed;

// 子菜单项
public abstract class Action {
    public String label;

    public Action(String label) {
        this.label = label;
    }

    public abstract boolean isReady();

    public abstract void perform();
}
