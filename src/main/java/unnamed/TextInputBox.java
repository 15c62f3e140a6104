package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

// 文本输入框类
public final class TextInputBox
{
	private TextBox textBox;
	private Command okCommand;
	private Command backCommand;
	private String text;
	private CommandListener listener;
	private Displayable previousDisplayable;

	public TextInputBox()
	{
		// 创建文本输入框对象，并设置提示信息、输入类型和最大长度
		this.textBox = new TextBox("请输入", "", 50, TextField.ANY);
		// 创建确认按钮对象
		this.okCommand = new Command("确认", Command.OK, 1);
		// 创建返回按钮对象
		this.backCommand = new Command("后退", Command.BACK, 2);
		// 创建命令监听器对象
		this.listener = new TextInputListener(this);
		// 将确认按钮和返回按钮添加到文本输入框
		this.textBox.addCommand(this.okCommand);
		this.textBox.addCommand(this.backCommand);
		// 将监听器设置到文本输入框
		this.textBox.setCommandListener(this.listener);
	}

	// 显示输入框
	public final void show(String title, int maxlen, String text)
	{
		// 记录当前显示的屏幕
		this.previousDisplayable = AppDisplay.display.getCurrent();
		// 设置文本输入框的最大长度
		this.textBox.setMaxSize(maxlen);
		// 设置文本输入框的标题
		this.textBox.setTitle(title);
		// 设置文本输入框的初始文本
		this.textBox.setString(text == null ? "" : text);
		// 显示文本输入框
		AppDisplay.showScreen(this.textBox);
		// 阻塞直到被唤醒
		synchronized (this) {
			try {
				this.wait();
			} catch (Exception ignored) {
			}
		}
	}

	public final String getText() {
		return this.text;
	}

	static Command getBackCommand(TextInputBox tb) {
		return tb.backCommand;
	}

	static TextBox getTextBox(TextInputBox tb) {
		return tb.textBox;
	}

	static String setText(TextInputBox tb, String text) {
		tb.text = text;
		return text;
	}

	static Displayable getPreviousDisplayable(TextInputBox tb) {
		return tb.previousDisplayable;
	}

	static Command getOkCommand(TextInputBox tb) {
		return tb.okCommand;
	}

	static String readText(TextInputBox tb) {
		return tb.text;
	}
}
