package unnamed;

// 带进度条的任务, enabled 为取消标志
public abstract class Task {
    public volatile boolean enabled;

    public abstract void execute();
}
