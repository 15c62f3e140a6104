/*
 * Wraps a TextBox with OK and Back commands. show saves the current screen, displays the box and
 * blocks the calling thread on this object's monitor until it is notified. The static accessors
 * give package code the commands, the box, the saved screen and the text, and getText returns
 * whatever setText last stored, or null before that.
 */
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
	/**
	 * Overwritten on every show, so it holds the screen that was current just before the latest
	 * call.
	 */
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
	public final void show(String title, int maxLength, String text)
	{
		// 记录当前显示的屏幕
		this.previousDisplayable = AppDisplay.display.getCurrent();
		// 设置文本输入框的最大长度
		this.textBox.setMaxSize(maxLength);
		// 设置文本输入框的标题
		this.textBox.setTitle(title);
		// 设置文本输入框的初始文本
		this.textBox.setString(text == null ? "" : text);
		// 显示文本输入框
		AppDisplay.showScreen(this.textBox);
		// 阻塞直到被唤醒
		synchronized (this) {
			try {
				// Any notify on this object, a spurious wakeup or an interrupt (whose exception is
				// ignored) ends the wait and returns from show.
				this.wait();
			} catch (Exception ignored) {
			}
		}
	}

	public final String getText() {
		return this.text;
	}

	static Command getBackCommand(TextInputBox box) {
		return box.backCommand;
	}

	static TextBox getTextBox(TextInputBox box) {
		return box.textBox;
	}

	static String setText(TextInputBox box, String text) {
		box.text = text;
		return text;
	}

	static Displayable getPreviousDisplayable(TextInputBox box) {
		return box.previousDisplayable;
	}

	static Command getOkCommand(TextInputBox box) {
		return box.okCommand;
	}

	static String readText(TextInputBox box) {
		return box.text;
	}
}
