/*
 * Scrolls a tip string leftward one pixel per pass across a bar under the optional title bar, for
 * as long as the canvas reports its thread running. Each pass takes a lock on a string literal,
 * moves the shared x position, and paints background, text and icon into the canvas graphics.
 * Within the pass it pauses on that lock whenever the canvas says it is waiting for a signal. The
 * flush to the screen happens after the lock is released, and only in FORM_STATE.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class TipScrollThread extends Thread
{
	private final FormCanvas owner;

	TipScrollThread(FormCanvas owner)
	{
		this.owner = owner;
	}

	public final void run() {
		while (FormCanvas.isThreadRunning(this.owner)) {
			int barTop;
			// String literals are interned, so any code that locks or notifies the same literal
			// uses this monitor.
			synchronized ("信号量") { // 对信号量对象进行加锁操作
				if (FormCanvas.isWaitingSignal(this.owner)) { // 如果正在等待信号
					try {
						"信号量".wait(); // 调用wait()方法进入等待状态，直到有notify()或者notifyAll()方法唤醒
					} catch (Exception ignored) {
					}
				}

				// With screenWidth 240 and text width 100, x falls to -100, then -101 resets it to
				// 240.
				--AppDisplay.tipTextX; // 提示文字的横坐标左移一步

				// 当提示文字完全移出左边界时，将横坐标重置为屏幕宽度
				if (AppDisplay.tipTextX < -FormCanvas.getTipTextWidth(this.owner)) {
					AppDisplay.tipTextX = AppDisplay.screenWidth;
				}

				// 根据当前是否显示标题栏，计算提示栏的纵坐标
				barTop = FormCanvas.isTitleBarShown(this.owner) ? FormCanvas.getTitleBarHeight(this.owner) : 0;

				if (FormCanvas.isWaitingSignal(this.owner)) { // 如果正在等待信号
					try {
						"信号量".wait(); // 调用wait()方法进入等待状态，直到有notify()或者notifyAll()方法唤醒
					} catch (Exception ignored) {
					}
				}

				FormCanvas.getCanvasGraphics(this.owner).setClip(0, barTop, AppDisplay.screenWidth, FormCanvas.getTipBarHeight(this.owner));
				Graphics graphics = FormCanvas.getCanvasGraphics(this.owner);
				graphics.setColor(0, FormCanvas.getTipBgG(this.owner), FormCanvas.getTipBgB(this.owner));
				FormCanvas.getCanvasGraphics(this.owner).drawRect(0, barTop, AppDisplay.screenWidth, FormCanvas.getTipBarHeight(this.owner));
				FormCanvas.getCanvasGraphics(this.owner).fillRect(0, barTop, AppDisplay.screenWidth, FormCanvas.getTipBarHeight(this.owner));
				FormCanvas.getCanvasGraphics(this.owner).setColor(FormCanvas.getTipTextR(this.owner), FormCanvas.getTipTextG(this.owner), FormCanvas.getTipTextB(this.owner));

				if (FormCanvas.isWaitingSignal(this.owner)) { // 如果正在等待信号
					try {
						"信号量".wait(); // 调用wait()方法进入等待状态，直到有notify()或者notifyAll()方法唤醒
					} catch (Exception ignored) {
					}
				}

				FormCanvas.getCanvasGraphics(this.owner).drawString(FormCanvas.getTipText(this.owner), AppDisplay.tipTextX, barTop + 4, 20);
				Graphics iconGraphics = FormCanvas.getCanvasGraphics(this.owner);
				iconGraphics.setColor(0, FormCanvas.getTipBgG(this.owner), FormCanvas.getTipBgB(this.owner));
				// Painted after the text, this box hides the text where it passes under the icon.
				// The icon is then centred vertically; for example, a bar of 24 and an icon of 16
				// give an offset of 4.
				FormCanvas.getCanvasGraphics(this.owner).fillRect(0, barTop, FormCanvas.getTipIcon(this.owner).getWidth() + 2, FormCanvas.getTipBarHeight(this.owner));
				FormCanvas.getCanvasGraphics(this.owner).drawImage(FormCanvas.getTipIcon(this.owner), 0, barTop + (FormCanvas.getTipBarHeight(this.owner) - FormCanvas.getTipIcon(this.owner).getHeight()) / 2, 20);

				if (FormCanvas.isWaitingSignal(this.owner)) { // 如果正在等待信号
					try {
						"信号量".wait(); // 调用wait()方法进入等待状态，直到有notify()或者notifyAll()方法唤醒
					} catch (Exception ignored) {
					}
				}
			}

			// 如果不是正在等待信号，且线程在运行，且画布状态为2，则刷新提示栏区域(在信号量之外: 刷新要等事件线程)
			if (!FormCanvas.isWaitingSignal(this.owner) && FormCanvas.isThreadRunning(this.owner) && FormCanvas.getState(this.owner) == FormCanvas.FORM_STATE) {
				this.owner.flushGraphics(0, barTop, AppDisplay.screenWidth, FormCanvas.getTipBarHeight(this.owner));
			}

			try {
				// One pixel per 100 ms, plus drawing time.
				Thread.sleep(100L); // 线程休眠100毫秒
			} catch (Exception ignored) {
			}
		}
	}
}
