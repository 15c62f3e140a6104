package unnamed;

// 线程类 MenuItemActionThread，继承自 Thread 类
final class MenuItemActionThread extends Thread
{
	// 持有的 FormCanvas 对象
	private final FormCanvas owner;

	// 构造函数，接收 FormCanvas 对象作为参数
	MenuItemActionThread(FormCanvas canvas)
	{
		this.owner = canvas;
	}

	// 重写 Thread 类中的 run 方法
	public final void run()
	{
		// 将 FormCanvas 对象的状态设置为0
		FormCanvas.setState(this.owner, 0);
		// 获取当前菜单项并激活它
		FormCanvas.getCurrentMenuItem(this.owner).activate();
		// 检查 FormCanvas 对象的状态是否为0
		if (FormCanvas.getState(this.owner) == 0)
		{
			// 将 FormCanvas 对象的状态设置为2
			FormCanvas.setState(this.owner, FormCanvas.FORM_STATE);
			// 重新绘制所有内容
			this.owner.redrawAll();
			// 刷新屏幕内容
			this.owner.flushScreen();
			// 恢复小部件
			FormCanvas.resumeWidgets(this.owner);
		}
	}
}
