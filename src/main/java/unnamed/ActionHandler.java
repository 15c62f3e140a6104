package unnamed;

// 右软键: 返回/退出
public interface ActionHandler {
    void run();
}
