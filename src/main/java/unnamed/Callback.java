package unnamed;

// 左软键: 选择/保存
public interface Callback {
    void run();
}
