package unnamed;

// 名为 WidgetReleaseThread 的类继承自 Thread
final class WidgetReleaseThread extends Thread
{
	// 持有的 FormCanvas 实例引用
	private final FormCanvas owner;

	// 构造函数，接受 FormCanvas 实例作为参数
	WidgetReleaseThread(FormCanvas owner)
	{
		this.owner = owner;
	}

	// 重写 Thread 类的 run() 方法
	public final void run()
	{
		// 设置状态为0
		FormCanvas.setState(this.owner, 0);

		// 获取当前激活的小部件并释放它
		this.owner.getActiveWidget().release();

		// 如果状态不为0，则方法结束
		if (FormCanvas.getState(this.owner) != 0)
		{
			return;
		}

		// 设置状态为2
		FormCanvas.setState(this.owner, FormCanvas.FORM_STATE);
		// 重绘所有内容
		this.owner.redrawAll();
		// 刷新屏幕
		this.owner.flushScreen();
	}
}
