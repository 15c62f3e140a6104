package unnamed;

// 定义一个名为 LeftSoftKeyThread 的类，继承自 Thread 类
final class LeftSoftKeyThread extends Thread {
    // 声明一个 private final 的 FormCanvas 类型的变量 owner
    private final FormCanvas owner;

    // 构造函数，接受一个 FormCanvas 类型的参数 canvas
    LeftSoftKeyThread(FormCanvas canvas) {
        this.owner =canvas;
    }

    // 重写 Thread 类中的 run 方法
    public final void run() {
        // 调用 FormCanvas 的静态方法 setState 来设置状态为 0
        FormCanvas.setState(this.owner, 0);
        // 获取 FormCanvas 的回调对象并执行其操作
        FormCanvas.getCallback(this.owner).run();
        // 判断 FormCanvas 的静态方法 getState 返回值是否为 0
        if (FormCanvas.getState(this.owner) == 0) {
            // 设置状态为 2
            FormCanvas.setState(this.owner, FormCanvas.FORM_STATE);
            // 调用 FormCanvas 的方法 redrawAll 和 flushScreen 来更新界面
            this.owner.redrawAll();
            this.owner.flushScreen();
        }
    }
}
