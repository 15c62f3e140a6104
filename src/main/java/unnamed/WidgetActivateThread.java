package unnamed;

// 定义一个线程类 WidgetActivateThread 继承自 Thread 类
final class WidgetActivateThread extends Thread
{
    private final Widget widget; // 声明一个类型为 Widget 的 final 成员变量
    private final FormCanvas form; // 声明一个类型为 FormCanvas 的 final 成员变量

    // 构造方法
    WidgetActivateThread(FormCanvas form, Widget widget)
    {
        this.form = form; // 初始化 form 变量
        this.widget = widget; // 初始化 widget 变量
    }

    // 重写 Thread 类中的 run 方法
    public final void run()
    {
        // 调用 FormCanvas 类中的静态方法设置状态为 0
        FormCanvas.setState(this.form, 0);
        // 调用 Widget 类中的 activate 方法激活小部件
        this.widget.activate();

        // 如果 FormCanvas 类中的状态不为 0，则直接返回，不执行后续代码
        if (FormCanvas.getState(this.form) != 0)
        {
            return;
        }

        // 设置 FormCanvas 类中的状态为 2
        FormCanvas.setState(this.form, FormCanvas.FORM_STATE);
        // 调用 FormCanvas 类中的 redrawAll 方法重新绘制所有内容
        this.form.redrawAll();
        // 调用 FormCanvas 类中的 flushScreen 方法更新屏幕显示
        this.form.flushScreen();
    }
}
