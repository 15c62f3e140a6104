package unnamed;

// 带进度条的任务, cancelled 为取消标志
public abstract class Task {
    public volatile boolean cancelled;

    public abstract void execute();
}
