/*
 * Draws a full-screen form of widgets and routes key and pointer input through it. The form sits
 * under an optional title bar and a scrolling tip bar, with a soft-key bar along the bottom. The
 * `state` field picks which overlay sits on top of the form: options menu, submenu, three-row
 * choice list, message dialog, progress panel, or loading panel. `processKey` and `pointerPressed`
 * dispatch on `state`, and selections start helper thread classes that reach private state through
 * the package-static accessors at the end. All drawing goes into one off-screen `Graphics` inside
 * blocks synchronized on one shared literal, while most `flushGraphics` calls stay outside those
 * blocks. Opening an overlay calls `suspendWidgets`, and going back to the form calls
 * `resumeWidgets`, which also wakes a thread waiting on that lock.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * All layout, overlay and input state lives in the instance fields at the bottom of the class, and
 * the field initializers there run before the constructor body below.
 */
public class FormCanvas extends GameCanvas{
	public FormCanvas() {
		// Passing false keeps key events flowing to keyPressed and keyRepeated, which every
		// keyboard path in this class depends on.
		super(false);
		this.setFullScreenMode(true);
		// This is the GameCanvas off-screen buffer, so nothing drawn through g is visible until
		// one of the flushGraphics calls copies a region to the display.
		g = this.getGraphics();
		// AppDisplay.font must already be set, because listH, buttonH, tipBarHeight and tipWidth
		// are all computed from it during field initialization.
		g.setFont(AppDisplay.font);// 设置为指定字库
		try {
			// createBlankImage swallows its own errors and may return null, which this try block
			// does not catch.
			blankimg = FormCanvas.createBlankImage();// 载入各项图片
			// Any resource that fails to load throws out of Image.createImage; the catch below
			// replaces it with a RuntimeException that does not carry the cause.
			tipIcon = Image.createImage("/cl/ui/contriner/data/xlb.png");
			error = Image.createImage("/cl/ui/contriner/data/error.png");
			warning = Image.createImage("/cl/ui/contriner/data/warning.png");
			right = Image.createImage("/cl/ui/contriner/data/right.png");
			query = Image.createImage("/cl/ui/contriner/data/query.png");
			uparrowon = Image.createImage("/cl/ui/contriner/data/upt.png");
			uparrowoff = Image.createImage("/cl/ui/contriner/data/upf.png");
			downarrowon = Image.createImage("/cl/ui/contriner/data/downt.png");
			downarrowoff = Image.createImage("/cl/ui/contriner/data/downf.png");
			// 列表选中项渐变色
			listR = 2;
			listG = 60;
			listB = 255;
			// The colour fields were already given defaults by their initializers, so these
			// assignments must come before the gradient is built to take effect; listH is already
			// set here because field initializers run first.
			listHighlightImage = AppDisplay.createGradientImage(listH, listR, listG, listB);
			// 按钮渐变色
			buttonR = 3;
			buttonG = 120;
			buttonB = 255;
			// The gradient is built buttonH pixels tall and is later stamped at every x position
			// across the bottom bar.
			buttonBarImage = AppDisplay.createGradientImage(buttonH, buttonR, buttonG,
					buttonB);
			// 标题栏颜色
			titleR = 0;
			// The title colour fields have no initializer, so these values are the only ones they
			// get unless other code sets them.
			titleG = 49;
			titleB = 124;
		} catch (Exception x) {
			// The message is fixed Chinese text and carries none of the original exception.
			throw new RuntimeException("CLForm图片加载错误");
		}

		// Both bar flags are still false here, so the first layout puts the widget area at y 0
		// with height screenHeight minus buttonH.
		this.layout();
	}

	public final void showTitleBar(boolean show) {
		// Only an actual change recomputes the layout; nothing is repainted here, so the caller
		// must redraw and flush afterwards.
		if (titleBarFlag != show) {
			// must reset GameCanvas size and relayout
			titleBarFlag = show;
			layout();
		}
	}

	/**
	 * Stored only; the new title appears on the next redrawAll or snapshot.
	 */
	public final void setTitle(String text) {
		title = text;
	}

	/**
	 * Only TITLEIMAGE_LEFT and TITLEIMAGE_CENTER are drawn by redrawAll and renderSnapshot; any
	 * other location value leaves the image undrawn.
	 */
	public final void setTitleImage(Image img, int location) {
		titleImage = img;
		titleImageLocation = location;
	}

	public final void setTipBarVisible(boolean visible) {
		// Only the shown-to-hidden and hidden-to-shown transitions touch the scroll thread;
		// passing the current value again just reapplies the flag and layout.
		if (this.tipBarFlag) {// 当由显示改为不显示时
			if (!visible) {
				// The tip scrolling loop reads this flag through isThreadRunning, so clearing it
				// makes the loop stop on its next check.
				this.loopFlag = false;// 停止再绘制
				// If the loop is parked waiting on the shared lock, it would never see loopFlag,
				// so it has to be woken to exit.
				if(this.waitFlag == true){  //如果线程正在等待重开
                    this.signalSet();   //结束等待,循环线程自动退出
                }
			}
		} else {// 当由不显示改为显示时
			if (visible) {
				// loopFlag and waitFlag are reset before the runner starts, so a loop that stopped
				// earlier does not exit or wait immediately.
				this.loopFlag = true;
				// A new Thread wrapping the tipScrollThread object is started on each show, so
				// tipScrollThread's run() executes on that wrapper thread.
				this.waitFlag = false;
				(new Thread(this.tipScrollThread)).start();// 开始再绘制
			}
		}

		// The flag is written before layout so layout adds the tip bar height only when the bar is
		// now visible.
		this.tipBarFlag = visible;// 标志字段改变
		// Changing tip visibility moves listY and clientHeight by tipBarHeight and resets
		// scrollingOffset, but does not repaint.
		this.layout();// 修正坐标
	}

	public final void setTipText(String text) {
		// A null argument is ignored, leaving the previous tip in place.
		if (text != null) { // tip不能为null
			// 复制字符串
			this.tip = text;

			// 重新确定字符串宽度
			this.tipWidth = AppDisplay.font.stringWidth(this.tip);

			// 文字位置回到屏幕右侧
			AppDisplay.tipTextX = AppDisplay.screenWidth;
		}
	}

	/**
	 * 解除挂起等待的线程
	 */
	private void signalSet() {
		// Every synchronized block in this class locks the same object because identical string
		// literals are interned, and notify must be called while holding that monitor or it throws
		// IllegalMonitorStateException.
		synchronized ("信号量") {
			// The flag is cleared before notify inside the lock, so the woken thread sees false as
			// soon as it reacquires the monitor; notify wakes at most one waiter.
			this.waitFlag = false;
			"信号量".notify();
		}
	}

	/**
	 * The two soft-key modes are exclusive; the bottom bar drawing in redrawAll and renderSnapshot
	 * tests optionsMenuFlag first.
	 */
	public final void showActionSoftKey() {
		this.actionKeyFlag = true;
		this.optionsMenuFlag = false;
	}

	/**
	 * With this mode the left soft key opens the options menu built from setMenuItems instead of
	 * running the left soft-key thread.
	 */
	public final void showOptionsMenuKey() {
		this.optionsMenuFlag = true;
		this.actionKeyFlag = false;
	}

	public final void setLeftSoftLabel(String label) {
		leftSoftLabel = label;
	}

	public final void setRightSoftLabel(String label) {
		rightSoftLabel = label;
	}

	public final void setOptionsRightLabel(String label) {
		this.optionRightLabel = label;
	}

	/**
	 * This overload stores the left-key Callback; the ActionHandler overload below is only another
	 * name for setHandler.
	 */
	public final void setCallback(Callback callback) {
		leftKeyCallback = callback;
	}

	public final void setHandler(ActionHandler handler) {
		this.handler = handler;
	}

	public final void setCallback(ActionHandler handler) {
		setHandler(handler);
	}

	//采用固定ITEM宽度
	public final void setMenuItems(ListMenu[] items) {
		// A null array is ignored and the previous items stay; the cursor and top index are not
		// reset here but when the menu is opened.
		if (items != null) {
			this.items = items;
			// The width starts from zero so the loop finds the widest caption; an empty array
			// leaves just the fixed extra width added below.
			itemMenuWidth = 0; // 清空
			for (int i = 0; i < this.items.length; i++) {
				int width;
				// The assignment inside the condition measures each caption once and keeps the
				// largest width seen.
				if ((width = AppDisplay.font.stringWidth(this.items[i].caption)) > itemMenuWidth) {
					itemMenuWidth = width;
				}
			}
			// 加上前面手工添加的序号的宽度，以及加上空格宽度，图标宽度
			itemMenuWidth += AppDisplay.font.stringWidth("8.") + 6 + 15;

			// 菜单最多占可用高度的三分之二
			visibleItemCount = ((AppDisplay.screenHeight - buttonH) / 3 << 1)
					/ listH;
			// The menu may use two thirds of the screen above the button bar; for example
			// screenHeight 320, listH 18 and buttonH 20 give (300/3<<1)/18 = 200/18 = 11 rows,
			// capped here to the item count when there are fewer items.
			if (this.items.length < visibleItemCount) {
				visibleItemCount = this.items.length;
			}
			// With more items than rows, paging is on and the last row holds the arrows, so only
			// visibleItemCount - 1 items show; with 15 items and 11 rows, 10 show per view.
			if (visibleItemCount < this.items.length) {
				pageTurningFlag = true;
			} else {
				pageTurningFlag = false;
			}
		}
	}

	/**
	 * 画出背景
	 */
	private void initBackground() {
		//锁定线程访问权限
		synchronized("信号量"){
			// The clip is widened to the whole screen because earlier drawing may have left it
			// narrowed to one bar.
			g.setClip(0, 0, AppDisplay.screenWidth, AppDisplay.screenHeight);
			// One strip per pixel row covers everything above the button bar, dimming the form
			// behind an overlay without flushing it.
			for (int j = 0; j < AppDisplay.screenHeight - buttonH; j++) {
				g.drawImage(blankimg, 0, j, Graphics.TOP | Graphics.LEFT);
				// Drawing the translucent strip a second time on the same row makes the dimming
				// stronger than a single pass.
				g.drawImage(blankimg, 0, j, Graphics.TOP | Graphics.LEFT);
			}

		}
	}

	/**
	 * Builds a one-pixel-high, screen-wide image whose pixels keep their alpha because
	 * processAlpha is true, so it dims rather than hides what lies below.
	 */
	private static Image createBlankImage() {
		Image image = null;
		try {
			// The width comes from AppDisplay.screenWidth, so AppDisplay must be initialized
			// before the first FormCanvas is created.
			int[] rgb = new int[AppDisplay.screenWidth];
			for (int j = 0; j < rgb.length; j++) {
				rgb[j] = 0x8f8f8f8f;
			}
			// Any failure here, such as a zero screen width, falls into the empty catch and the
			// method returns null.
			image = Image.createRGBImage(rgb, AppDisplay.screenWidth, 1, true);
		} catch (Exception e) {
			// no operation.
		}
		return image;
	}

	/**
	 * 画出底部的操作部分
	 */
	private void initButtons() {
		//搞定线程访问权限
		synchronized("信号量"){
			
			// Clipping to the bottom bar keeps the gradient stamps and labels from touching the
			// area above.
			g.setClip(0, AppDisplay.screenHeight - buttonH, AppDisplay.screenWidth,
					buttonH);
	
			// 二次画图填充按钮
			for (int c = 0; c < AppDisplay.screenWidth; c++) {
				// The gradient image is drawn once per x column, so the bar is filled whatever the
				// image's width.
				g.drawImage(buttonBarImage, c, AppDisplay.screenHeight - buttonH,
						Graphics.TOP | Graphics.LEFT);
			}
	
			// 画出按钮文本
			g.setColor(0xffffff);
			// 左按钮文本
			g.drawString(optionLeftLabel, 4, AppDisplay.screenHeight - buttonH
					+ (buttonH - AppDisplay.fontHeight) / 2,
					Graphics.TOP | Graphics.LEFT);
			// 右按钮文本
			g.drawString(optionRightLabel, AppDisplay.screenWidth - 4, AppDisplay.screenHeight
					- buttonH + (buttonH - AppDisplay.fontHeight) / 2,
					Graphics.TOP | Graphics.RIGHT);
	
			// The separators sit 4 px outside each label; a left label 24 px wide puts leftpos at
			// 32, with the dark line at 33 and the light line at 32.
			int leftpos = 4 + AppDisplay.font.stringWidth(optionLeftLabel) + 4;
			int rightpos = AppDisplay.screenWidth - 4 - AppDisplay.font.stringWidth(optionRightLabel) - 4;
	
			// 两条分隔线
			g.setColor(0x0f2b5b);
			// Each separator is a dark line offset one pixel outward plus a light line, which
			// gives a grooved look.
			g.drawLine(leftpos + 1, AppDisplay.screenHeight - buttonH + 1,
					leftpos + 1, AppDisplay.screenHeight - 1);
			g.drawLine(rightpos - 1, AppDisplay.screenHeight - buttonH + 1,
					rightpos - 1, AppDisplay.screenHeight - 1);
			g.setColor(0x4298ff);
			g.drawLine(leftpos, AppDisplay.screenHeight - buttonH + 1, leftpos,
					AppDisplay.screenHeight - 1);
			g.drawLine(rightpos, AppDisplay.screenHeight - buttonH + 1, rightpos,
					AppDisplay.screenHeight - 1);
	
			// 最上面一条分隔线
			g.drawLine(0, AppDisplay.screenHeight - buttonH, AppDisplay.screenWidth,
					AppDisplay.screenHeight - buttonH);
			return;
		}
	}

	/**
	 * Draws the same bar as initButtons but with fixed Select and Cancel labels; menu and submenu
	 * states use it because those keys confirm or back out there.
	 */
	private void initChoosePanel() {
		//获取线程独占权
		synchronized("信号量"){
			// Clip is set to the bar only, so the menu area drawn before it is left alone.
			g.setClip(0, AppDisplay.screenHeight - buttonH, AppDisplay.screenWidth,
					buttonH);
	
			// 二次画图填充按钮
			for (int c = 0; c < AppDisplay.screenWidth; c++) {
				g.drawImage(buttonBarImage, c, AppDisplay.screenHeight - buttonH,
						Graphics.TOP | Graphics.LEFT);
			}
	
			// 画出按钮文本
			g.setColor(0xffffff);
			// 左按钮文本
			g.drawString("选择", 4, AppDisplay.screenHeight - buttonH
					+ (buttonH - AppDisplay.fontHeight) / 2,
					Graphics.TOP | Graphics.LEFT);
			// 右按钮文本
			g.drawString("取消", AppDisplay.screenWidth - 4, AppDisplay.screenHeight
					- buttonH + (buttonH - AppDisplay.fontHeight) / 2,
					Graphics.TOP | Graphics.RIGHT);
	
			// Separator positions follow the fixed label widths exactly as initButtons does for
			// the option labels.
			int leftpos = 4 + AppDisplay.font.stringWidth("选择") + 4;
			int rightpos = AppDisplay.screenWidth - 4 - AppDisplay.font.stringWidth("取消") - 4;
	
			// 两条分隔线
			g.setColor(0x0f2b5b);
			g.drawLine(leftpos + 1, AppDisplay.screenHeight - buttonH + 1,
					leftpos + 1, AppDisplay.screenHeight - 1);
			g.drawLine(rightpos - 1, AppDisplay.screenHeight - buttonH + 1,
					rightpos - 1, AppDisplay.screenHeight - 1);
			g.setColor(0x4298ff);
			g.drawLine(leftpos, AppDisplay.screenHeight - buttonH + 1, leftpos,
					AppDisplay.screenHeight - 1);
			g.drawLine(rightpos, AppDisplay.screenHeight - buttonH + 1, rightpos,
					AppDisplay.screenHeight - 1);
	
			// 最上面一条分隔线
			g.drawLine(0, AppDisplay.screenHeight - buttonH, AppDisplay.screenWidth,
					AppDisplay.screenHeight - buttonH);
			return;
		}
	}

	/**
	 * Draws the visible page of the options menu bottom-aligned on the button bar, with rows taken
	 * from menuTopIndex and the highlight on menuCursor.
	 */
	private void initMenuItems() {
		// 锁定并获取线程权限
		synchronized("信号量"){

			// 恢复剪切区
			g.setClip(0, 0, AppDisplay.screenWidth, AppDisplay.screenHeight);
			
			// The menu's top is chosen so it ends at the button bar; with screenHeight 320,
			// buttonH 20, 11 rows of 18, topY is 320 - 20 - 198 = 102.
			int topY = AppDisplay.screenHeight - buttonH - visibleItemCount * listH;
	
			// 先填充背景
			g.setColor(0x0a59f4);
			// The rectangle is itemMenuWidth wide from x 0, so the menu always hugs the left edge.
			g.fillRect(0, topY, itemMenuWidth, visibleItemCount * listH);
			g.setColor(0, 0, 255);
			g.drawRect(0, topY, itemMenuWidth, visibleItemCount * listH);
	
			// 画中间的分隔线
			for (int i = 1; i < visibleItemCount; i++) {
				// Separators are drawn between rows only, starting at row 1, so there is none on
				// the top edge.
				g.drawLine(0, topY + i * listH, itemMenuWidth, topY + i
						* listH);
			}
	
			// Row indexes below are menuTopIndex + i, so the navigation code must keep
			// menuTopIndex + visibleItemCount, or one less when paging, within items.length.
			if (pageTurningFlag) { // 如果存在翻页,最后一行用于翻页箭头
				for (int i = 0; i < visibleItemCount - 1; i++) {
					// Unselectable items are greyed; the colour set here is also the text colour
					// for the caption drawn next.
					if (!items[menuTopIndex + i].isSelectable()) {
						g.setColor(128, 128, 128);
					} else {
						g.setColor(0x9ee0ff);
					}
					// Numbers are absolute positions plus one, so a page starting at menuTopIndex
					// 5 shows 6., 7. and so on.
					String caption = (i + menuTopIndex + 1) + "."
							+ items[menuTopIndex + i].caption;
					// menuCursor is relative to the page, so the highlight row is found by
					// comparing it with i, not with the item index.
					if (i == menuCursor) {
						// 画字符 二次画图
						for (int b = 1; b < itemMenuWidth; b++) {
							// The highlight is stamped from x 1 to itemMenuWidth - 1 and one pixel
							// below the row top, leaving the border lines visible.
							g
									.drawImage(listHighlightImage, 0 + b,
											topY + 1 + menuCursor * listH,
											Graphics.TOP | Graphics.LEFT);
						}
						// The caption goes after the highlight so it is drawn over it, and both
						// branches use the same colour chosen above.
						g.drawString(caption, 2, topY + i * listH + 2,
								Graphics.TOP | Graphics.LEFT);
					} else {
						g.drawString(caption, 2, topY + i * listH + 2,
								Graphics.TOP | Graphics.LEFT);
					}
					// 如果该项有子项的话,那么画出三角形,否则什么都不画
					if (items[menuTopIndex + i].hasItems()
							&& items[menuTopIndex + i].isSelectable()) {
						// In the paged branch the submenu marker is drawn only for items that are
						// also selectable; the unpaged branch below draws it for any item with
						// children.
						g.setColor(175, 255, 219);
						// The small right-pointing triangle sits 3 to 10 px from the menu's right
						// edge and spans the row height minus 5 px at each end.
						g.fillTriangle(0 + itemMenuWidth - 10, topY + i
								* listH + 5, 0 + itemMenuWidth
								- 10, topY + (i + 1) * listH - 5, 0
								+ itemMenuWidth - 3, topY + i * listH + listH
								/ 2);
					}
				}
	
				// 翻页信号
				int upArrowX = 0 + itemMenuWidth / 4;
				// The up arrow is centred at a quarter and the down arrow at three quarters of the
				// menu width, matching the halves that menuPointerPressed tests.
				int downArrowX = 0 + itemMenuWidth * 3 / 4;
				// Arrow triangles fit in the last row with 6 px margins top and bottom.
				int arrowTop = AppDisplay.screenHeight - buttonH - listH + 6;
				int arrowBottom = AppDisplay.screenHeight - buttonH - 6;
	
				// 判断是否是第一页
				if (menuTopIndex == 0) {
					// A dark up arrow shows that the first item is already on the page.
					g.setColor(0x404040);
				} else {
					g.setColor(175, 255, 219);
				}
				g.fillTriangle(upArrowX, arrowTop, upArrowX + 6, arrowBottom, upArrowX - 6, arrowBottom); // 向上的箭头
	
				// 判断是否是最后一页
				if (menuTopIndex + visibleItemCount - 1 == items.length) {
					// The down arrow turns dark only when this exact equality holds between the
					// page end and items.length.
					g.setColor(0x404040);
				} else {
					g.setColor(175, 255, 219);
				}
				g.fillTriangle(downArrowX, arrowBottom, downArrowX + 6, arrowTop, downArrowX - 6,
						arrowTop); // 向下的箭头
			} else {
				// Without paging every visible row holds an item, and menuTopIndex stays 0 except
				// after UP wraps, which keeps rows in range.
				for (int i = 0; i < visibleItemCount; i++) {
	
					if (!items[menuTopIndex + i].isSelectable()) {
						g.setColor(128, 128, 128);
					} else {
						g.setColor(0x9ee0ff);
					}
					String caption = (i + menuTopIndex + 1) + "."
							+ items[menuTopIndex + i].caption;
					if (i == menuCursor) {
						// 画字符 为了渐变加入
						for (int b = 1; b < itemMenuWidth; b++) {
							g
									.drawImage(listHighlightImage, 0 + b,
											topY + 1 + menuCursor * listH,
											Graphics.TOP | Graphics.LEFT);
						}
						g.drawString(caption, 2, topY + i * listH + 2,
								Graphics.TOP | Graphics.LEFT);
					} else {
						g.drawString(caption, 2, topY + i * listH + 2,
								Graphics.TOP | Graphics.LEFT);
					}
					// 如果该项有子项的话,那么画出三角形,否则什么都不画
					if (items[menuTopIndex + i].hasItems()) {
						g.setColor(175, 255, 219);
						g.fillTriangle(0 + itemMenuWidth - 10, topY + i
								* listH + 5, 0 + itemMenuWidth - 10,
								topY + (i + 1) * listH - 5, 0 + itemMenuWidth - 3, topY
										+ i * listH + listH / 2);
					}
				}
			}
		}
	}

	/**
	 * Draws the submenu of the current item next to the menu, then flushes just its rectangle;
	 * childItems must already hold that item's subItems.
	 */
	private void initChildMenuItems() {
		//获取线程独占权
		synchronized("信号量"){
			// The clip is reset to the whole screen because the submenu may overlap the menu and
			// the form area.
			g.setClip(0, 0, AppDisplay.screenWidth, AppDisplay.screenHeight);
	
			//获取当前ITEM
			ListMenu item = getCurrentItem();
	
			// The submenu width comes from the ListMenu itself, not from measuring its labels.
			this.childItemsWidth = item.width;
	
			// 确定绘图的位置
			int itemX = itemMenuWidth - 18;
			// The submenu overlaps the menu by 18 px and moves left if it would pass the right
			// edge; with itemMenuWidth 100, screen 240 and width 180, x becomes 240 - 180 - 1 =
			// 59.
			this.childItemsX = itemX + this.childItemsWidth > AppDisplay.screenWidth ? AppDisplay.screenWidth
					- this.childItemsWidth - 1
					: itemX;
	
			// The starting y is the selected menu row's top, so the submenu opens level with its
			// parent.
			int itemY = AppDisplay.screenHeight - buttonH - visibleItemCount * listH
					+ menuCursor * listH;
			// If the submenu would run into the button bar it is lifted so its bottom touches the
			// bar.
			this.childItemsY = itemY + item.subItems.length * listH
				> AppDisplay.screenHeight - buttonH ? AppDisplay.screenHeight - buttonH
				- item.subItems.length * listH
				: itemY;
	
			// 开始绘制
			g.setColor(28, 66, 255);
			// Height uses childItems.length while position used item.subItems.length; callers
			// assign childItems from subItems first, so both agree.
			g.fillRect(childItemsX, childItemsY, childItemsWidth, childItems.length * listH);// 填充
			g.setColor(0, 0, 255);
			g.drawRect(childItemsX, childItemsY, childItemsWidth, childItems.length * listH);// 边框
			// 分隔线
			for (int h = 1; h < item.subItems.length; h++) {
				g.drawLine(childItemsX, childItemsY + h * listH, childItemsX + childItemsWidth, childItemsY
						+ h * listH);
			}
	
			// Each submenu row is numbered from 1 regardless of the parent item's number.
			for (int i = 0; i < childItems.length; i++) {
	
				// Actions that are not ready are greyed, and both key and pointer handlers refuse
				// to run them.
				if (!childItems[i].isReady()) {
					g.setColor(128, 128, 128);
				} else {
					g.setColor(0x9ee0ff);
				}
	
				// Labels start 17 px in, leaving room for the back triangle drawn at the row's
				// left.
				String caption = (i + 1) + "." + childItems[i].label;
				if (i == childItemCursor) {
					// 画字符 为了渐变加入
					for (int c = 1; c < childItemsWidth; c++) {
						g.drawImage(listHighlightImage, childItemsX + c,
								childItemsY + 1 + childItemCursor * listH,
								Graphics.TOP | Graphics.LEFT);
					}
					g.drawString(caption, childItemsX + 17, childItemsY + i
							* listH + 2, Graphics.TOP | Graphics.LEFT);
				} else {
					g.drawString(caption, childItemsX + 17, childItemsY + i
							* listH + 2, Graphics.TOP | Graphics.LEFT);
				}
				g.setColor(175, 255, 219);
				// The left-pointing triangle marks the 15 px strip that childMenuPointerPressed
				// treats as going back to the parent menu.
				g.fillTriangle(childItemsX + 5, childItemsY + i * listH + listH / 2,
						childItemsX + 12, childItemsY + i * listH + 5, childItemsX + 12, childItemsY
								+ i * listH + listH - 5);
			}
		}
		// 刷新子菜单区域(在信号量之外: 刷新要等事件线程)
		flushGraphics(childItemsX, childItemsY, childItemsWidth + 2, childItems.length
						* listH + 2);
	}

	private void softkeyRightAction() {
		// The right soft key always starts its thread in form state, unlike the left key, which
		// needs a label.
		new RightSoftKeyThread(this).start();
	}

	private void softkeyLeftAction() {
		// With no left label there is nothing drawn on the left of the bar, so the key does
		// nothing.
		if (leftSoftLabel != null) {
			new LeftSoftKeyThread(this).start();
		}
	}

	/**
	 * @return 当前页中选中的菜单项
	 */
	private ListMenu getCurrentItem() {
		// menuCursor is page-relative, so adding menuTopIndex gives the index into the full items
		// array.
		return items[menuCursor + menuTopIndex];
	}

	/**
	 * @return Action
	 */
	private Action getCurrentChildItem() {
		// Valid only while a submenu is open; childItems is set to null when the submenu closes.
		return childItems[childItemCursor];
	}

	/**
	 * Handles keys while the options menu is open; soft keys are matched by raw code before game
	 * actions, because getGameAction may map them to nothing.
	 */
	private void doMenuAction(int keyCode) {
		if (keyCode == -6) { // 左软键
			doConfirmItemAction();
			return;
		} else if (keyCode == -7) { // 右软键
			// The state goes back to form before redrawAll, so the redraw paints the form without
			// the menu.
			state = FormCanvas.FORM_STATE;
			redrawAll();
			flushScreen();
			resumeWidgets();
			return;
		}

		// getKeyCode(UP) and getKeyCode(DOWN) from menuPointerPressed land here too, since the
		// game action round-trips through the key code.
		switch (getGameAction(keyCode)) {
		case UP: // 上滑
			// Moving up first moves the cursor within the page, then scrolls the page by one item.
			if (menuCursor > 0) {
				menuCursor--;

				drawMenuItems();
				return;
			} else if (menuTopIndex > 0) {
				menuTopIndex--;

				drawMenuItems();
				return;
			} else {
				// At the very top without paging, UP wraps to the last item by pinning the page to
				// the end.
				if (!pageTurningFlag) {
					// With 8 items and 8 rows this gives cursor 7 and top 0.
					menuCursor = visibleItemCount - 1;
					menuTopIndex = items.length - visibleItemCount;

					drawMenuItems();
					return;
				} else {
					if (pageTurningFlag) {
						// When paging, the arrow row is not a valid cursor position, so the last
						// usable row is visibleItemCount - 2.
						menuCursor = visibleItemCount - 2;
						// With 15 items and 11 rows this gives top 5 and cursor 9, selecting item
						// 14, the last one.
						menuTopIndex = items.length - (visibleItemCount - 1);

						drawMenuItems();
						return;
					}
				}
			}
			break;
		case RIGHT: // 右
			// RIGHT opens a submenu only for a selectable item with children; otherwise the key is
			// ignored.
			if (getCurrentItem().hasItems() && getCurrentItem().isSelectable()) {
				childItemCursor = 0;
				state = FormCanvas.CHILD_ITEM_STATE;
				childItems = getCurrentItem().subItems;
				initChildMenuItems();
				return;
			}

			break;
		case DOWN: // 下滑

			// Every DOWN branch returns, so control never falls through into the FIRE case below.
			if (pageTurningFlag) {
				// When paging the cursor stops at row visibleItemCount - 2 because the last row is
				// arrows, and further presses scroll the page.
				if (menuCursor < visibleItemCount - 2) {
					menuCursor++;
					drawMenuItems();
					return;
				} else if (menuCursor + menuTopIndex < items.length - 1) {
					menuTopIndex++;

					drawMenuItems();
					return;
				} else {
					// Past the last item the menu wraps back to the first item on the first page.
					menuCursor = 0;
					menuTopIndex = 0;

					drawMenuItems();
					return;
				}
			} else {
				// Without paging the cursor can reach the last visible row before scrolling or
				// wrapping.
				if (menuCursor < visibleItemCount - 1) {
					menuCursor++;

					drawMenuItems();
					return;
				} else if (menuCursor + menuTopIndex < items.length - 1) {
					menuTopIndex++;

					drawMenuItems();
					return;
				} else {
					menuCursor = 0;
					menuTopIndex = 0;

					drawMenuItems();
					return;
				}
			}
		// FIRE behaves like the left soft key, opening a submenu or running the selected item.
		case FIRE: // 中键
			doConfirmItemAction();
			break;
		default:
			break; /* 其余的不处理 */
		}
	}

	/**
	 * 重绘菜单并只刷新菜单区域
	 */
	private void drawMenuItems() {
		// Only the menu region is repainted and flushed; the dimmed background and bar drawn when
		// the menu opened stay in the buffer.
		initMenuItems();
		// The flushed rectangle starts at the menu top computed the same way as topY in
		// initMenuItems.
		flushGraphics(0, AppDisplay.screenHeight - buttonH - visibleItemCount * listH,
				itemMenuWidth, visibleItemCount * listH);
	}

	/**
	 * Items with children open their submenu instead of running, and unselectable items do
	 * nothing.
	 */
	private void doConfirmItemAction() {
		// The cursor is reset and the state set before drawing, so the submenu opens on its first
		// row.
		if (getCurrentItem().hasItems() && getCurrentItem().isSelectable()) {
			childItemCursor = 0;
			state = FormCanvas.CHILD_ITEM_STATE;
			childItems = getCurrentItem().subItems;
			initChildMenuItems();
			return;
		}
		// Only selectable leaf items start MenuItemActionThread.
		if (getCurrentItem().isSelectable()) {
			new MenuItemActionThread(this).start();
		}
	}

	/**
	 * The helper thread runs the action off the input path; the caller has already checked
	 * isReady.
	 */
	private void startChildItemAction() {
		new SubItemActionThread(this).start();
	}

	/**
	 * Runs the action on the calling thread and shows a loading panel with its name meanwhile; the
	 * call blocks until the action's execute returns.
	 */
	public final void runTask(NamedAction action) {
		// 设置Task
		this.runningAction = action;
		// The state is set before suspend and redraw so redrawAll draws the loading panel with
		// runningAction's name.
		state = FormCanvas.MESSAGE_STATE;

		// Widgets are suspended first, which also sets waitFlag so a thread checking
		// isWaitingSignal knows to wait.
		suspendWidgets();
		redrawAll();
		flushScreen();

		// If the action switches to another state, such as opening a dialog, the check below
		// leaves the screen as the action left it.
		action.execute();

		// Still in MESSAGE_STATE means nothing else took over the screen, so the form is restored.
		if(state == FormCanvas.MESSAGE_STATE){
			//说明任务已经执行完毕
			state = FormCanvas.FORM_STATE;
			
			//恢复
			redrawAll();
			resumeWidgets();
			flushScreen();
		}

		runningAction = null; // 状态离开 MESSAGE_STATE 之后再清: 事件线程的 redrawAll 可能正要画它的名字
	}

	/* 处理长时间耗时任务并显示进度信息 */
	public final void startProgress(String message,
			Task task) {
		// Switches to the progress panel and hands the task to ProgressTaskThread; the caller
		// should then set the maximum and report progress.
		state = FormCanvas.PROGRESS_STATE;

		this.progressTitle = message;
		this.progressTask = task;

		// Both counters start at zero, and drawCurrentProgress skips the bar while currentProgress
		// is 0, so the first frame divides by nothing.
		this.maxProgress = 0;
		this.currentProgress = 0;

		// The form is suspended and drawn once, then redrawAll in PROGRESS_STATE already draws the
		// panel before the explicit call below.
		suspendWidgets();
		redrawAll();
		flushScreen();

		drawCurrentProgress();

		// The task runs on its own thread, so this method returns right after starting it.
		new ProgressTaskThread(this).start();
	}

	/* 画进度条 */
	private void drawCurrentProgress() {
		// The panel is a 60 px band right above the button bar, and the clip below includes the
		// bar so the cancel label is redrawn with it.
		int topY = AppDisplay.screenHeight - buttonH - 60;
		synchronized ("信号量") {
			g.setClip(0, topY, AppDisplay.screenWidth, 60 + buttonH);
					
			g.setColor(0, 0, 0);
			g.drawRect(0, topY, AppDisplay.screenWidth, 60);
			g.setColor(0x023cc1);
			g.fillRect(0, topY, AppDisplay.screenWidth, 60);
			g.setColor(0x012f94);
			g.fillRect(15, topY + 15, AppDisplay.screenWidth - 30, 20);
			
			// The fill area leaves a one-pixel border inside the 15 px inset frame, so its full
			// width is screenWidth - 32.
			int totalw = AppDisplay.screenWidth - 32;

			g.setColor(0x1d6ee2);
			// At zero progress no fill is drawn.
			if (currentProgress != 0) {
				// The fill is proportional: with screenWidth 240, totalw is 208, and progress 3 of
				// 8 draws 3 * 208 / 8 = 78 px.
				if (currentProgress < maxProgress) {
					g.fillRect(16, topY + 16, currentProgress * totalw
							/ maxProgress, 18);
				} else {
					// At or past the maximum the bar is drawn full width without dividing.
					g.fillRect(16, topY + 16, totalw, 18);
				}
			}

			// The label is the title directly followed by current/max, for example a title plus
			// 3/8.
			String info = progressTitle + currentProgress + "/"
					+ maxProgress;
			int len = AppDisplay.font.stringWidth(info);

			// The cancelled flag lives on the Task, so a cancel from a key or a tap changes this
			// panel on the next redraw.
			if (!progressTask.cancelled) {
				g.drawString(info, (AppDisplay.screenWidth - len) / 2, topY + 38,
						Graphics.TOP | Graphics.LEFT);

				// 渐变填充按钮
				for (int c = 0; c < AppDisplay.screenWidth; c++) {
					g.drawImage(buttonBarImage, c, AppDisplay.screenHeight - buttonH,
							Graphics.TOP | Graphics.LEFT);
				}
				// 画出按钮文本
				if (!cancelBtnHiddenFlag) {
					// The cancel label is drawn only while hideCancelButton has not been called;
					// the bar itself is always redrawn.
					g.setColor(0xffffff);
					g.drawString("取消", AppDisplay.screenWidth - 4, AppDisplay.screenHeight
							- buttonH + (buttonH - AppDisplay.fontHeight) / 2,
							Graphics.TOP | Graphics.RIGHT);
				}
			} else {
				// Once cancelled, the panel shows a cancelling notice in the bar colour and the
				// bottom bar has no label, so no second cancel can be offered.
				g.setColor(0x1d6ee2);
				String cancel = "正在取消...";
				g.drawString(cancel, AppDisplay.screenWidth / 2
						- AppDisplay.font.stringWidth(cancel) / 2, topY + 38,
						Graphics.TOP | Graphics.LEFT);

				// 画按钮区
				for (int c = 0; c < AppDisplay.screenWidth; c++) {
					g.drawImage(buttonBarImage, c, AppDisplay.screenHeight - buttonH,
							Graphics.TOP | Graphics.LEFT);
				}
			}
		}
		// The flush covers the panel and the bottom bar, matching the clip used above.
		flushGraphics(0, topY, AppDisplay.screenWidth, 60 + buttonH);
	}

	public final void setProgress(int progress) {
		// Values above the current maximum are dropped without redrawing, so setProgressMax must
		// come first.
		if (progress <= this.maxProgress) {
			this.currentProgress = progress;

			drawCurrentProgress();
		}
	}

	public final void stepProgress() {
		// The counter always increases, even past the maximum, but the panel is only redrawn while
		// it is at most maxProgress.
		this.currentProgress++;
		if (this.currentProgress <= this.maxProgress) {
			drawCurrentProgress();
		}
	}

	/**
	 * May return a value above maxProgress after extra stepProgress calls.
	 */
	public final int getProgress() {
		return this.currentProgress;
	}

	/**
	 * Stored only; the new maximum shows on the next setProgress or stepProgress redraw.
	 */
	public final void setProgressMax(int max) {
		this.maxProgress = max;
	}

	/**
	 * 指示该进度条被取消
	 */
	private void markProgressCancelled() {
		// Sets the flag on the Task object itself, where drawCurrentProgress reads it through
		// progressTask.
		this.progressTask.cancelled = true;
	}

	/**
	 * Takes effect on the next drawCurrentProgress call.
	 */
	public final void setProgressTitle(String title) {
		progressTitle = title;
	}

	/**
	 * Must follow startProgress, since it dereferences progressTask and redraws the panel.
	 */
	public final void hideCancelButton() {
		// With the label hidden, both the key and pointer cancel paths are blocked by their
		// cancelBtnHiddenFlag checks.
		this.cancelBtnHiddenFlag = true;

		// 清除取消标记
		this.progressTask.cancelled = false;

		// 屏幕刷新
		drawCurrentProgress();
	}

	/**
	 * Opens the three-row choice list with its cursor on the first option.
	 */
	public final void showChoice(OptionMenu options, String title) {
		// 设置状态位
		state = FormCanvas.LIST_STATE;

		// 初始化数据
		itemList = options;
		// The title is measured for centring in initListPanel, so it needs to be non-null when the
		// panel draws.
		listTitle = title;
		listTopIndex = 0;
		listItemCursor = 0;

		// Suspend, redraw and flush give the dimmed form plus the panel, which redrawAll already
		// draws in LIST_STATE.
		suspendWidgets();
		redrawAll();
		flushScreen();

		initListPanel();
	}

	/**
	 * Draws and flushes the choice panel, a title row plus three option rows above the button bar,
	 * and stores listTopY and listItemH for pointer hit tests.
	 */
	private void initListPanel() {

		// Four rows of fontHeight + 6 plus 4 px; with fontHeight 12 that is 76 px.
		int panelHeight = 4 * (AppDisplay.fontHeight + 6) + 4;
		// With screenHeight 320 and buttonH 20, a 76 px panel starts at y 224.
		int topY = AppDisplay.screenHeight - panelHeight - buttonH;
		//锁定,使其他线程进行同步操作
		synchronized("信号量"){
			// The clip covers the panel and the button bar, which is repainted here with Select
			// and Cancel labels.
			g.setClip(0, topY, AppDisplay.screenWidth, panelHeight + buttonH);
	
			g.setColor(20668); // 背景色
			g.fillRect(0, topY, AppDisplay.screenWidth, panelHeight);
			// 绘制标题文字
			g.setColor(0xffffff);
			// The title is centred on the full screen width.
			int x = (AppDisplay.screenWidth - AppDisplay.font.stringWidth(listTitle)) / 2;
			g.drawString(listTitle, x, topY + 3, Graphics.TOP | Graphics.LEFT);
	
			// 开始画列表栏的ITEM
			listTopY = topY + AppDisplay.fontHeight + 10;
			// listTopY and listItemH are read by pointerPressed to map a tap to one of the three
			// rows.
			listItemH = AppDisplay.fontHeight + 6;
			// 迷你列表背景
			g.fillRect(3, topY + AppDisplay.fontHeight + 10, AppDisplay.screenWidth - 22,
					3 * (AppDisplay.fontHeight + 6) - 1);
			// rowTop is one pixel above listTopY, so row highlights and text start from there.
			int rowTop = topY + AppDisplay.fontHeight + 9;
			// Rows stop 20 px short of the right edge, leaving a column for the arrow icons.
			int rowRight = AppDisplay.screenWidth - 20;
			// With no options, the method returns inside the lock before the flush, so the partly
			// drawn panel appears only on the next flush.
			if (itemList.getOptions() == null) {
				return; // 中断
			}
			g.setColor(10735615); // 选中行
			// listItemCursor is the visible row, 0 to 2, not the option index.
			g.fillRect(4, rowTop + listItemCursor * (AppDisplay.fontHeight + 6) + 2,
					rowRight - 4, AppDisplay.fontHeight + 3);
	
			g.setColor(21959);
			// 最多只能显示3行
			for (int i = 0; i < 3 && i < itemList.getOptions().length; i++) {
				// Option numbers are absolute, so with listTopIndex 4 the rows read 5., 6. and 7.
				g.drawString((listTopIndex + 1 + i) + "."
								+ itemList.getOptions()[i + listTopIndex],
						7, rowTop + i * (AppDisplay.fontHeight + 6) + 3,
						Graphics.TOP | Graphics.LEFT);
			}
	
			// 画上下箭头
			if (listTopIndex > 0) {
				// The up arrow is lit whenever earlier options are scrolled out of view.
				g.drawImage(uparrowon, AppDisplay.screenWidth - 9, rowTop + 10,
						Graphics.VCENTER | Graphics.HCENTER);
			} else {
				g.drawImage(uparrowoff, AppDisplay.screenWidth - 9, rowTop + 10,
						Graphics.VCENTER | Graphics.HCENTER);
			}
			// The down arrow is lit while more than three options remain from listTopIndex on;
			// with 7 options that holds for listTopIndex 0 to 3.
			if (listTopIndex < itemList.getOptions().length - 3) {
				g.drawImage(downarrowon, AppDisplay.screenWidth - 9, AppDisplay.screenHeight
						- buttonH - 10, Graphics.VCENTER | Graphics.HCENTER);
			} else {
				g.drawImage(downarrowoff, AppDisplay.screenWidth - 9, AppDisplay.screenHeight
						- buttonH - 10, Graphics.VCENTER | Graphics.HCENTER);
			}
	
			// 渐变填充按钮
			for (int c = 0; c < AppDisplay.screenWidth; c++) {
				// The bottom bar is redrawn with the panel because the clip covers it and it
				// carries the list's own labels.
				g.drawImage(buttonBarImage, c, AppDisplay.screenHeight - buttonH,
						Graphics.TOP | Graphics.LEFT);
			}
	
			// 画出按钮文本
			g.setColor(0xffffff);
			// 左按钮文本
			g.drawString("选择", 4, AppDisplay.screenHeight - buttonH
					+ (buttonH - AppDisplay.fontHeight) / 2,
					Graphics.TOP | Graphics.LEFT);
			// 右按钮文本
			g.drawString("取消", AppDisplay.screenWidth - 4, AppDisplay.screenHeight
					- buttonH + (buttonH - AppDisplay.fontHeight) / 2,
					Graphics.TOP | Graphics.RIGHT);
		}
		// Flushes only the panel and bar, matching the clip, so the rest of the screen keeps what
		// was already shown.
		flushGraphics(0, topY, AppDisplay.screenWidth,
				panelHeight + buttonH);
	}

	/**
	 * Handles keys while the choice list is open; with no options only the right soft key has an
	 * effect.
	 */
	private void doListAction(int keyCode) {
		// 左软键
		if (keyCode == -6 && itemList.getOptions() != null) {
			// The selected option is read later by ListActionThread through getCurrentListItem.
			startListAction();
			return;
		}
		// 右软键
		if (keyCode == -7) {
			// Unlike the menu's cancel path, widgets are resumed before the state changes and the
			// form is redrawn.
			resumeWidgets();

			// 设置状态位
			state = FormCanvas.FORM_STATE;
			redrawAll();
			flushScreen();
			return;
		}

		// Without options, no navigation is possible, so every other key is ignored.
		if (itemList.getOptions() == null) {
			return;
		}

		switch (getGameAction(keyCode)) {
		case UP: // 上滑
			// UP moves the cursor, then scrolls, then wraps to the end.
			if (listItemCursor > 0) {
				listItemCursor--;

				initListPanel();
				return;
			} else if (listTopIndex > 0) {
				listTopIndex--;

				initListPanel();
				return;
			} else if (itemList.getOptions().length > 3) {
				// 返回到最后
				listTopIndex = itemList.getOptions().length - 3;
				// With 7 options wrapping up gives listTopIndex 4 and cursor 2, the seventh
				// option.
				listItemCursor = 2;
			} else {
				// 没有多余3个,只好向上返回第一页
				listTopIndex = 0;
				// With 2 options wrapping up gives listTopIndex 0 and cursor 1.
				listItemCursor = itemList.getOptions().length - 1;
			}
			initListPanel();
			return;
		case DOWN: // 下滑
			// DOWN moves the cursor within at most three rows and not past the last option.
			if (listItemCursor < itemList.getOptions().length - 1
					&& listItemCursor < 2) {
				listItemCursor++;

				initListPanel();
				return;
			} else if (listTopIndex < itemList.getOptions().length - 3) {
				// Once the cursor is on the third row, the page scrolls until the last option is
				// in that row.
				listTopIndex++;

				initListPanel();
				return;
			} else {
				// At the end the list wraps to the first option.
				listTopIndex = 0;
				listItemCursor = 0;

				initListPanel();
				return;
			}
		case FIRE: // 中键
			startListAction();
			break;
		default:
			break; /* 其余的不处理 */
		}

	}

	/**
	 * The list action runs on its own thread; the selection is read back with getCurrentListItem.
	 */
	private void startListAction() {
		new ListActionThread(this).start();
	}

	/**
	 * @return String
	 */
	public final String getCurrentListItem() {
		// The option index is listTopIndex plus the visible row, so with top 4 and cursor 2 it
		// returns option 6.
		return itemList.getOptions()[listTopIndex + listItemCursor];
	}

	/**
	 * 画出一个消息弹出框
	 * 
	 * @param y
	 *            左上角顶点的Y坐标
	 */
	private void displayMessage(int x, int y) {

		// Draws the dialog with its top at y; redrawAll calls this repeatedly with decreasing y to
		// slide the box upward.
		g.setColor(12958); // 标题区
		g.fillRoundRect(0, y, AppDisplay.screenWidth, y + 10, 20, 20);
		g.setColor(84185); // 主区域
		// The body is one row of font height + 6 per wrapped line; two lines at height 12 give 36
		// px.
		g.drawRect(0, y + 10, AppDisplay.screenWidth, (AppDisplay.font.getHeight() + 6)
				* messageLines.size());
		g.fillRect(0, y + 10, AppDisplay.screenWidth, (AppDisplay.font.getHeight() + 6)
				* messageLines.size());

		// The icon is picked by matching iconType against DialogCallback's constants, and an
		// unmatched value draws no icon.
		if (iconType == DialogCallback.errorIcon) {
			g.drawImage(error, 10, y + 13, Graphics.TOP | Graphics.LEFT);
		} else if (iconType == DialogCallback.infoIcon) {
			g.drawImage(right, 10, y + 13, Graphics.TOP | Graphics.LEFT);
		} else if (iconType == DialogCallback.warningIcon) {
			g.drawImage(warning, 10, y + 13, Graphics.TOP | Graphics.LEFT);
		} else if (iconType == DialogCallback.confirmIcon) {
			g.drawImage(query, 10, y + 13, Graphics.TOP | Graphics.LEFT);
		}

		// 自动换行
		g.setColor(7249381);
		// Lines start at x 40, right of the icon, which is why showDialog wraps text at
		// screenWidth - 50.
		for (int i = 0; i < messageLines.size(); i++) {
			g.drawString((String) messageLines.elementAt(i), 40, y + 13
					+ i * (AppDisplay.font.getHeight() + 6), Graphics.TOP
					| Graphics.LEFT);
		}

		// 最下面显示按钮
		int bottomY = y + 10 + (AppDisplay.font.getHeight() + 6) * messageLines.size();
		// The dialog's own button bar sits directly under the last text line, not at a fixed
		// screen position.
		for (int c = 0; c < AppDisplay.screenWidth; c++) {
			g.drawImage(buttonBarImage, c, bottomY, Graphics.TOP | Graphics.LEFT);
		}

		// A null label draws nothing on that side, and doMessageAction also ignores the matching
		// key.
		if (leftLabel != null) {
			// 左按钮文本
			g.setColor(0xffffff);
			g.drawString(leftLabel, 4, bottomY + (buttonH - AppDisplay.fontHeight) / 2,
					Graphics.TOP | Graphics.LEFT);
		}
		if (rightLabel != null) {
			// 右按钮文本
			g.setColor(0xffffff);
			g.drawString(rightLabel, AppDisplay.screenWidth - 4, bottomY
					+ (buttonH - AppDisplay.fontHeight) / 2, Graphics.TOP
					| Graphics.RIGHT);
		}
	}

	/**
	 * 显示一条提示消息
	 * 
	 * @param msg
	 *            String
	 * @param iconType
	 *            int 图标类型
	 * @param leftLabel
	 *            String
	 * @param rightLabel
	 *            String
	 */
	public final void showDialog(String msg, int iconType, String leftLabel,
			String rightLabel, DialogCallback messageCallback) {

		// While the lines are being computed, state 0 matches no branch in processKey,
		// pointerPressed or the overlay part of redrawAll, so input is ignored.
		state = MESSAGE_PREPARING_STATE;
		// Widgets are suspended here, and resumeWidgets must run when the dialog is dismissed.
		this.suspendWidgets();// 挂起

		this.iconType = iconType;
		this.leftLabel = leftLabel;
		this.rightLabel = rightLabel;
		this.messageCallback = messageCallback;

		// 计算并且保存自动换行的行信息
		this.messageLines = new Vector();
		// Wrapping walks one char at a time, accumulating widths until the running width reaches
		// screenWidth - 50.
		int begin = 0;
		int ofstringWidth = 0;
		for (int i = 0; i < msg.length(); i++) {
			// An empty msg never enters the loop, so messageLines stays empty and the dialog body
			// has zero height.
			ofstringWidth += AppDisplay.font.charWidth(msg.charAt(i));
			// With screenWidth 240 the limit is 190; with 12 px chars the width hits 192 at i =
			// 15.
			if (ofstringWidth >= (AppDisplay.screenWidth - 50)) {
				// The char that crossed the limit is left out of this line, so in that example
				// chars 0 to 14 form the first line.
				messageLines.addElement(msg.substring(begin, i));
				// The new line starts at the crossing char, and its width is not counted in the
				// fresh total.
				begin = i;
				// Resetting to zero means each following line measures from the char after the
				// crossing one.
				ofstringWidth = 0;
			}
			if (i == msg.length() - 1) { // also when the last character itself started a new line
				// The last iteration always adds the remaining text, so the final partial line is
				// never lost.
				messageLines.addElement(msg.substring(begin, i + 1));
			}
		}

		// 设置状态位
		state = FormCanvas.MESSAGE_PROMPT_STATE;
		// In MESSAGE_PROMPT_STATE redrawAll dims the form, slides the dialog up and flushes it.
		redrawAll();
	}

	/**
	 * Only a soft key whose dialog label is non-null does anything; all other keys are ignored
	 * while a dialog is shown.
	 */
	private void doMessageAction(int keyCode) {
		// 左软键
		if (keyCode == -6 && leftLabel != null) {
			// Each button runs on its own thread, which reaches messageCallback through
			// getMessageCallback.
			new MessageOkThread(this).start();
			return;
		}
		// 右软键
		if (keyCode == -7 && rightLabel != null) {
			new MessageCancelThread(this).start();
		}
	}

	/**
	 * Computes the widget area below the title and tip bars and above the button bar, and moves
	 * scrolling back to the top.
	 */
	private void layout() {
		// With title bar and tip bar both on, titleBarHeight 26, tipBarHeight 20, screenHeight 320
		// and buttonH 20 give listY 46 and clientHeight 254.
		if (titleBarFlag) {
			this.clientX = 0;
			// scrollingOffset is set equal to listY, so widgets painted at top + offset start just
			// under the bars.
			listY = this.scrollingOffset = titleBarHeight;
			this.clientWidth = AppDisplay.screenWidth;
			this.clientHeight = AppDisplay.screenHeight - titleBarHeight - buttonH;
		} else {
			this.clientX = 0;
			this.scrollingOffset = 0;
			listY = 0;
			this.clientWidth = AppDisplay.screenWidth;
			this.clientHeight = AppDisplay.screenHeight - buttonH;
		}

		// The tip bar stacks under the title bar, so its height is added after the title-bar case
		// is settled.
		if (tipBarFlag) {
			this.listY += this.tipBarHeight;
			this.scrollingOffset = listY;
			this.clientHeight -= this.tipBarHeight;
		}
	}

	/**
	 * Routes every key by the current state; keyPressed and keyRepeated both come here.
	 */
	private void processKey(int keyCode) {
		// 典型状态检测
		if (state == FormCanvas.FORM_STATE) {
			// In form state the left soft key either opens the options menu or runs the left
			// soft-key thread, depending on the mode flags.
			if (keyCode == -6) { // 左软键
				if (optionsMenuFlag) {
					// 切换为菜单显示状态
					suspendWidgets();
					// The redraw still runs in FORM_STATE, so the form is painted before the dim
					// layer, the Select and Cancel bar and the menu go on top.
					redrawAll();
					initBackground();
					initChoosePanel();
					// Opening the menu always starts from the first item on the first page.
					menuCursor = menuTopIndex = 0;
					initMenuItems();
					flushScreen();

					// The state changes only after the menu is drawn and flushed.
					state = FormCanvas.MENU_STATE;
					return;
				}
				if (actionKeyFlag) {
					softkeyLeftAction();
				}
				return;
			}
			if (keyCode == -7) { // 右软键
				softkeyRightAction();// 执行右软键动作
				return;
			}
			// Keys that map to no direction or FIRE are matched against widget tags, so a number
			// key can jump straight to a widget.
			int gameAction = getGameAction(keyCode);
			if (gameAction != UP && gameAction != DOWN && gameAction != LEFT
					&& gameAction != RIGHT && gameAction != FIRE) {
				// 处理小键盘上的数字键
				for (int i = 0; i < this.widgets.length; i++) {
					// The first widget whose tag equals the raw key code becomes active, replacing
					// the currently active one.
					if (keyCode == this.widgets[i].getTag()) {
						// getActiveWidget returns null when no widget is focused, so this path
						// needs one focused widget.
						Widget old = this.getActiveWidget();
						old.hide();

						this.widgets[i].show();
						this.drawWidgets();
						this.flushWidgets();

						return;
					}
				}
				return;
			}
			// 方向键及确认键
			Widget active = getActiveWidget();
			// Direction keys are passed to the active widget, then the widget area is redrawn and
			// flushed without touching the bars.
			switch (gameAction) {
			case UP:
				active.scrollUp();

				drawWidgets();
				flushWidgets();
				break;
			case LEFT:
				active.scrollLeft();

				drawWidgets();
				flushWidgets();
				break;
			case RIGHT:
				active.scrollRight();

				drawWidgets();
				flushWidgets();
				break;
			case DOWN:
				active.scrollDown();

				drawWidgets();
				flushWidgets();
				break;
			case FIRE:
				// 开启线程
				(new WidgetActivateThread(this, active)).start();
				return;
			default:
				return;
			}
			return;
		}
		// Menu keys go to doMenuAction, including the soft keys, which it matches by raw code.
		if (state == FormCanvas.MENU_STATE) {
			// 处理菜单状态的按钮事件
			doMenuAction(keyCode);
			return;
		}
		// Dialog keys ignore everything except a soft key with a label.
		if (state == FormCanvas.MESSAGE_PROMPT_STATE) {// 显示有提示消息
			doMessageAction(keyCode);
			return;
		}
		// In a submenu the left soft key and FIRE run the selected action if it is ready, while
		// LEFT and the right soft key return to the menu.
		if (state == FormCanvas.CHILD_ITEM_STATE) {
			// An action that is not ready ignores the left soft key, so the submenu stays open.
			if (keyCode == -6) {
				if (getCurrentChildItem().isReady()) {
					startChildItemAction();
				}
			} else if (keyCode != -7) {
				// Any key other than the two soft keys is read as a game action.
				switch (getGameAction(keyCode)) {
				case UP: // 上滑
					if (childItemCursor > 0) {
						childItemCursor--;

						initChildMenuItems();
						return;
					}
					// UP from the first row wraps to the last.
					childItemCursor = childItems.length - 1;

					initChildMenuItems();
					return;
				// LEFT closes only the submenu; the parent menu stays open with its cursor
				// unchanged.
				case LEFT: // 左
					// childItems is cleared so later calls to getCurrentChildItem cannot read the
					// closed submenu.
					childItems = null;
					childItemCursor = 0;
					// Setting MENU_STATE before redrawAll makes the redraw paint the dimmed menu,
					// then the Select and Cancel bar is put back on top.
					state = FormCanvas.MENU_STATE; // 恢复
					redrawAll();
					initChoosePanel();
					flushScreen();
					return;
				case DOWN: // 下滑
					if (childItemCursor < childItems.length - 1) {
						childItemCursor++;

						initChildMenuItems();
						return;
					}
					childItemCursor = 0;

					initChildMenuItems();
					return;
				case FIRE: // 中键
					if (getCurrentChildItem().isReady()) {
						startChildItemAction();
					}
					break;
				default:
					break; /* 其余的不处理 */
				}
				return;
			} else {
				// 右软键返回上级菜单
				childItems = null;
				childItemCursor = 0;
				state = FormCanvas.MENU_STATE; // 恢复
				redrawAll();
				initChoosePanel();
				flushScreen();
			}
		} else if (state == FormCanvas.PROGRESS_STATE) {
			// In progress state only the right soft key acts, and only while the task is not
			// already cancelled and the cancel label is visible.
			if (keyCode == -7 && !progressTask.cancelled
					&& !cancelBtnHiddenFlag) {
				// The redraw right after replaces the cancel label with the cancelling notice.
				markProgressCancelled();

				// 刷新该区
				drawCurrentProgress();
				return;
			}
		} else if (state == FormCanvas.LIST_STATE) {
			// 处理选项列表
			doListAction(keyCode);
		}
	}

	/**
	 * Key presses are handled here directly rather than through the GameCanvas key-state polling.
	 */
	protected void keyPressed(int keyCode) {
		processKey(keyCode);
	}

	/**
	 * Held keys repeat through the same path, so holding a direction keeps scrolling the widget,
	 * menu or list.
	 */
	protected void keyRepeated(int keyCode) {
		processKey(keyCode);
	}

	/**
	 * 切换Widgets;
	 * 
	 * @param newWidgets
	 *            Widget[] 新的图层表
	 * @param activeIndex
	 *            int 当前活动的Widget
	 * @param scrolling
	 *            boolean 滑动方向
	 */
	public final void switchWidgets(Widget[] newWidgets, int activeIndex, boolean scrolling) {
		// The first call finds no widgets, shows the active one and returns without drawing; later
		// calls snapshot both screens and slide between them.
		if (this.widgets != null) {
			for (int i = 0; i < widgets.length; i++) {
				// Each old widget gets onReset before its snapshot is taken.
				widgets[i].onReset();
			}

			// 获取线程访问权
			Image newWidgetsImage;
			// Snapshots and the swap happen under the shared lock so no other drawing sees a
			// half-switched widget table.
			synchronized ("信号量") {
				if (widgets != null) {
					// 快照
					snapshot = renderSnapshot(widgets, false);
				}

				// The clip is reset on the canvas Graphics before the animation draws full-screen
				// frames.
				g.setClip(0, 0, AppDisplay.screenWidth, AppDisplay.screenHeight);

				// From here getActiveWidget and renderSnapshot work on the new table.
				this.widgets = newWidgets;
				// The new screen always starts scrolled to the top of the widget area.
				this.scrollingOffset = listY; // 新界面从顶部开始

				// 修改显示设置
				for (int i = 0; i < widgets.length; i++) {
					// Every widget is hidden first, so exactly one, the one at activeIndex, is
					// shown; activeIndex must be within newWidgets.
					widgets[i].hide();
				}
				widgets[activeIndex].show();
				// The chosen widget is also enabled, which widgetPointerPressed requires before it
				// hit-tests a widget.
				widgets[activeIndex].setEnabled(true);

				// 快照
				newWidgetsImage = renderSnapshot(widgets, true);
			}

			// The slide takes three frames at one-third steps; with screenWidth 240 the step is 80
			// px.
			int splitScreen = AppDisplay.screenWidth / 3;
			// Scrolling true moves x through 160, 80, 0: the old image's right edge and the new
			// image's left edge meet at x, so the new screen enters from the right.
			if (scrolling) { // 从右向左移动
				try {
					// The 40 ms sleeps run on the caller's thread, so this method blocks for the
					// whole animation.
					drawFrame(newWidgetsImage, AppDisplay.screenWidth - splitScreen, Graphics.RIGHT, Graphics.LEFT);
					Thread.sleep(40);
					drawFrame(newWidgetsImage, AppDisplay.screenWidth - (splitScreen << 1), Graphics.RIGHT, Graphics.LEFT);
					Thread.sleep(40);
					// At x 0 the old snapshot lies wholly off screen to the left and the new image
					// fills the screen.
					drawFrame(newWidgetsImage, 0, Graphics.RIGHT, Graphics.LEFT);
				} catch (Exception d) {// ignore.
				}
			} else {// 从左向右移动
				try {
					// Scrolling false moves x through 80, 160, 240 with the anchors swapped, so
					// the new screen enters from the left.
					drawFrame(newWidgetsImage, splitScreen, Graphics.LEFT, Graphics.RIGHT);
					Thread.sleep(40);
					drawFrame(newWidgetsImage, splitScreen << 1, Graphics.LEFT, Graphics.RIGHT);
					Thread.sleep(40);
					// At x equal to the screen width the new image fills the screen and the old
					// one is pushed off the right.
					drawFrame(newWidgetsImage, AppDisplay.screenWidth, Graphics.LEFT, Graphics.RIGHT);
				} catch (Exception d) {// ignore.
				}
			}

			// 释放图片
			snapshot = null;
		} else {
			// 首次进入 直接显示
			this.widgets = newWidgets;
			// No animation or drawing happens on the first switch; the screen shows the widgets on
			// the next redraw.
			this.widgets[activeIndex].show();
		}
	}

	/* 切换动画的一帧: 在信号量内画旧快照和新界面, 在信号量外刷新(刷新要等事件线程) */
	private void drawFrame(Image newWidgetsImage, int x, int oldAnchor, int newAnchor) {
		// Drawing happens under the lock and the flush after it, as the class comment on this
		// method explains.
		synchronized ("信号量") {
			g.setClip(0, 0, AppDisplay.screenWidth, AppDisplay.screenHeight);
			// snapshot is read from the field, so it must be set before drawFrame runs and is
			// cleared after the animation.
			g.drawImage(snapshot, x, 0, Graphics.TOP | oldAnchor);
			// The new screen is drawn after the old one, so where they meet the new image is on
			// top.
			g.drawImage(newWidgetsImage, x, 0, Graphics.TOP | newAnchor);
		}
		// Each frame flushes the whole screen, since both images span it.
		flushGraphics();
	}

	/**
	 * Renders title, tip bar, widgets and bottom bar into a fresh full-screen mutable image that
	 * the switch animation draws on the canvas.
	 */
	private Image renderSnapshot(Widget[] ws, boolean newTheme) {
		// A new image per call means each switch allocates two full-screen images until snapshot
		// is released.
		Image whole = Image.createImage(AppDisplay.screenWidth, AppDisplay.screenHeight);
		Graphics wholeG = whole.getGraphics();
		wholeG.setFont(AppDisplay.font);
		// 设置背景色:当前主题或切换前保存的主题
		if (newTheme) {
			// The new screen uses the current theme colour, while the outgoing one uses the colour
			// saved by setThemeColor before it changed.
			wholeG.setColor(AppDisplay.r, AppDisplay.g, AppDisplay.b);
		} else {
			wholeG.setColor(savedR, savedG, savedB);
		}
		// Only the widget area gets the theme fill; with no title or tip bar the area above listY
		// stays the image's initial fill.
		wholeG.drawRect(0, listY, clientWidth, clientHeight);
		wholeG.fillRect(0, listY, clientWidth, clientHeight);

		// 先画标题
		if (titleBarFlag) {
			// Each bar is clipped to its own band so fills and text cannot spill into neighbours.
			wholeG.setClip(0, 0, AppDisplay.screenWidth, titleBarHeight);
			wholeG.setColor(titleR, titleG, titleB);
			wholeG.drawRect(0, 0, AppDisplay.screenWidth, titleBarHeight);
			wholeG.fillRect(0, 0, AppDisplay.screenWidth, titleBarHeight);

			if (titleImage != null) {
				if (titleImageLocation == FormCanvas.TITLEIMAGE_LEFT) {
					wholeG
							.drawImage(titleImage, 0, 0, Graphics.TOP
									| Graphics.LEFT);
				} else if (titleImageLocation == FormCanvas.TITLEIMAGE_CENTER) {
					wholeG.drawImage(titleImage, AppDisplay.screenWidth / 2, titleBarHeight
							/ 2, Graphics.VCENTER | Graphics.HCENTER);
				}
			}

			if (title != null) {
				wholeG.setColor(104, 161, 238);
				// The title is right-aligned at the screen edge and vertically centred in the 26
				// px bar.
				wholeG.drawString(title, AppDisplay.screenWidth, (titleBarHeight - AppDisplay.font
						.getHeight())
						/ 2, Graphics.TOP | Graphics.RIGHT);
			}
		}

		// 画提示条
		if (tipBarFlag) {
			// The tip bar sits under the title bar when that is shown, otherwise at the top.
			int countTip = titleBarFlag ? titleBarHeight : 0;
			wholeG.setClip(0, countTip, AppDisplay.screenWidth, tipBarHeight);
			wholeG.setColor(0, tipBgG, tipBgB);
			wholeG.drawRect(0, countTip, AppDisplay.screenWidth, tipBarHeight);
			wholeG.fillRect(0, countTip, AppDisplay.screenWidth, tipBarHeight);

			wholeG.setColor(tipTextR, tipTextG, tipTextB);
			wholeG.drawString(tip, AppDisplay.tipTextX, countTip + 4,
					Graphics.TOP | Graphics.LEFT);

			// After the text, the icon strip is repainted in the bar colour so scrolling text
			// seems to slide under the icon.
			wholeG.setColor(0, tipBgG, tipBgB);
			wholeG
					.fillRect(0, countTip, tipIcon.getWidth() + 2, tipBarHeight);
			wholeG.drawImage(tipIcon, 0, countTip + (tipBarHeight - tipIcon.getHeight())
					/ 2, Graphics.TOP | Graphics.LEFT);
		}

		// 保证CurrentComponent可视
		Widget current = getActiveWidget();

		// This keeps the active widget in view using the same rule as drawWidgets, and it changes
		// the shared scrollingOffset field.
		int relativeY = this.scrollingOffset + current.top;

		// A widget above the widget area pulls the content down until its top lines up with listY.
		if (relativeY < this.listY) {
			this.scrollingOffset += (this.listY - relativeY);// 向下移动
		} else if (relativeY + current.height > AppDisplay.screenHeight
				- buttonH) {
			// With listY 46, offset 46, top 300 and height 20 on a 320 px screen with buttonH 20,
			// the overrun is 66, so the offset becomes -20 and the widget ends at 300.
			this.scrollingOffset -= (relativeY + current.height - (AppDisplay.screenHeight - buttonH));
		}

		// 画出该层菜单项
		for (int i = 0; i < ws.length; i++) {
			// The last paint argument is false here and true in drawWidgets, which is the only
			// difference between snapshot and live painting calls.
			ws[i].paint(wholeG, ws[i].left, ws[i].top
					+ this.scrollingOffset, false);
		}

		// The bottom bar follows the same exclusive mode flags as redrawAll, with options mode
		// checked first.
		if (this.optionsMenuFlag) {
			// 底部区 菜单模式
			wholeG.setClip(0, AppDisplay.screenHeight - buttonH, AppDisplay.screenWidth,
					buttonH);

			// 二次画图填充按钮
			for (int c = 0; c < AppDisplay.screenWidth; c++) {
				wholeG.drawImage(buttonBarImage, c, AppDisplay.screenHeight - buttonH,
						Graphics.TOP | Graphics.LEFT);
			}

			// 画出按钮文本
			wholeG.setColor(0xffffff);
			// 左按钮文本
			wholeG.drawString(optionLeftLabel, 4, AppDisplay.screenHeight
					- buttonH + (buttonH - AppDisplay.fontHeight) / 2,
					Graphics.TOP | Graphics.LEFT);
			// 右按钮文本
			wholeG.drawString(optionRightLabel, AppDisplay.screenWidth - 4,
					AppDisplay.screenHeight - buttonH
							+ (buttonH - AppDisplay.fontHeight) / 2,
					Graphics.TOP | Graphics.RIGHT);

			int leftpos = 4 + AppDisplay.font.stringWidth(optionLeftLabel) + 4;
			int rightpos = AppDisplay.screenWidth - 4
					- AppDisplay.font.stringWidth(optionRightLabel) - 4;

			// Separator lines here use the white text colour still set above.
			wholeG.drawLine(leftpos, AppDisplay.screenHeight - buttonH + 1, leftpos,
					AppDisplay.screenHeight - 1);
			wholeG.drawLine(rightpos, AppDisplay.screenHeight - buttonH + 1, rightpos,
					AppDisplay.screenHeight - 1);
		} else if (this.actionKeyFlag) {
			// 底部区 正常模式
			wholeG.setClip(0, AppDisplay.screenHeight - buttonH, AppDisplay.screenWidth,
					buttonH);

			// 二次画图填充按钮
			for (int c = 0; c < AppDisplay.screenWidth; c++) {
				wholeG.drawImage(buttonBarImage, c, AppDisplay.screenHeight - buttonH,
						Graphics.TOP | Graphics.LEFT);
			}
			// 画出按钮文本
			wholeG.setColor(0xffffff);
			// 左按钮文本
			if (leftSoftLabel != null) {
				wholeG
						.drawString(leftSoftLabel, 4, AppDisplay.screenHeight - buttonH
								+ (buttonH - AppDisplay.fontHeight) / 2,
								Graphics.TOP | Graphics.LEFT);
			}
			// 右按钮文本
			wholeG.drawString(rightSoftLabel, AppDisplay.screenWidth - 4,
					AppDisplay.screenHeight - buttonH
							+ (buttonH - AppDisplay.fontHeight) / 2,
					Graphics.TOP | Graphics.RIGHT);

			// Without a left label leftpos stays 0, so the light separator below falls on the
			// screen's left edge.
			int leftpos = 0;
			if (leftSoftLabel != null) {
				leftpos = 4 + AppDisplay.font.stringWidth(leftSoftLabel) + 4;
			}
			int rightpos = AppDisplay.screenWidth - 4
					- AppDisplay.font.stringWidth(rightSoftLabel) - 4;

			wholeG.setColor(0x0f2b5b);
			if (leftSoftLabel != null) {
				wholeG.drawLine(leftpos + 1, AppDisplay.screenHeight - buttonH + 1,
						leftpos + 1, AppDisplay.screenHeight - 1);
			}
			wholeG.drawLine(rightpos - 1, AppDisplay.screenHeight - buttonH + 1,
					rightpos - 1, AppDisplay.screenHeight - 1);
			wholeG.setColor(90331);//浅色的分隔线
			wholeG.drawLine(leftpos, AppDisplay.screenHeight - buttonH + 1, leftpos,
					AppDisplay.screenHeight - 1);
			wholeG.drawLine(rightpos, AppDisplay.screenHeight - buttonH + 1, rightpos,
					AppDisplay.screenHeight - 1);

			wholeG.drawLine(0, AppDisplay.screenHeight - buttonH, AppDisplay.screenWidth,
					AppDisplay.screenHeight - buttonH);
		}

		return whole;
	}

	/**
	 * 根据焦点获取当前激活菜单项
	 * 
	 * @return Widget
	 */
	public final Widget getActiveWidget() {
		// Returns the first focused widget in table order, or null when none is focused.
		Widget result = null;
		for (int i = 0; i < this.widgets.length; i++) {
			if (this.widgets[i].isFocused()) {
				result = this.widgets[i];
				break;
			}
		}

		return result;
	}

	/**
	 * Routes a tap by the current state; soft-key zones are the 30 px at each end of the button
	 * bar.
	 */
	protected void pointerPressed(int x, int y) {
		// 典型状态检测
		if (state == FormCanvas.FORM_STATE) {

			// Taps on the bottom bar between the two 30 px zones do nothing in form state.
			if (y > AppDisplay.screenHeight - buttonH) {
				// For the left zone, actionKeyFlag is tested before optionsMenuFlag, the reverse
				// of processKey; the two are set exclusively, so the outcome is the same.
				if (x < 30) { // 左按钮
					if (actionKeyFlag) {
						softkeyLeftAction();

						return;
					}
					// This duplicates the menu-opening sequence from processKey, setting
					// MENU_STATE only after drawing.
					if (optionsMenuFlag) {
						// 切换为菜单显示状态
						suspendWidgets();
						redrawAll();
						initBackground();
						initChoosePanel();
						menuCursor = menuTopIndex = 0;
						initMenuItems();
						flushScreen();

						state = FormCanvas.MENU_STATE;
						return;
					}
				} else if (x > AppDisplay.screenWidth - 30) {
					// The right zone always runs the right soft-key thread, with no label check.
					softkeyRightAction();// 执行右软键动作
					return;
				}
			} else if (y > this.listY) {
				// Taps below listY go to the widgets; the arguments are passed as y then x,
				// matching widgetPointerPressed's parameter order.
				widgetPointerPressed(y, x);

				return;
			}
		} else if (state == FormCanvas.MENU_STATE) {
			// Menu and submenu taps go to helpers that also take y before x.
			menuPointerPressed(y, x);
		} else if (state == FormCanvas.CHILD_ITEM_STATE) {
			childMenuPointerPressed(y, x);
		} else if (state == FormCanvas.MESSAGE_PROMPT_STATE) {
			// 按钮区
			if (y > AppDisplay.screenHeight - buttonH - 2) {
				// The outer test reaches 2 px above the bar, but each button also needs y below
				// the bar's top, so a tap in that strip does nothing.
				if (x < 30 && y > AppDisplay.screenHeight - buttonH) {
					// 左按钮
					doMessageAction(-6);
					return;
				}
				// The right zone maps to the right soft key, which doMessageAction ignores when
				// the right label is null.
				if (x > AppDisplay.screenWidth - 30 && y > AppDisplay.screenHeight - buttonH) {
					// 右按钮
					doMessageAction(-7);
					return;
				}
			}
		} else if (state == FormCanvas.PROGRESS_STATE) {
			// 进度信息:右按钮取消
			if (y > AppDisplay.screenHeight - buttonH - 2
					&& x > AppDisplay.screenWidth - 30
					&& y > AppDisplay.screenHeight - buttonH
					&& !progressTask.cancelled && !cancelBtnHiddenFlag) {
				// Cancelling by tap follows the same checks as the key path, then redraws the
				// panel with the cancelling notice.
				markProgressCancelled();

				drawCurrentProgress();
				return;
			}
		} else if (state == FormCanvas.LIST_STATE) {
			// 列表在按钮区激活
			if (y > AppDisplay.screenHeight - buttonH - 2) {
				// List soft-key taps reuse doListAction with the raw soft-key codes -6 and -7.
				if (x < 30 && y > AppDisplay.screenHeight - buttonH) { // 左按钮
					doListAction(-6);
					return;
				}
				if (x > AppDisplay.screenWidth - 30 && y > AppDisplay.screenHeight - buttonH) { // 右按钮
					doListAction(-7);
					return;
				}
			} else if (x > 3 && x < AppDisplay.screenWidth - 25
					&& y < AppDisplay.screenHeight - buttonH && y > listTopY) {
				// Rows have 1 px dead edges; with listTopY 246 and listItemH 18, row 0 takes y 248
				// to 262, row 1 y 266 to 280, row 2 from 284.
				if (y > listTopY + 1 && y < listTopY + listItemH - 1) {
					// A tap on an empty row is ignored; otherwise the row is highlighted, flushed,
					// then selected at once.
					if (itemList.getOptions().length > 0) {
						listItemCursor = 0; // 第一个ITEM
						initListPanel();
						doListAction(-6);
						return;
					}
				} else if (y > listTopY + listItemH + 1
						&& y < listTopY + (listItemH << 1) - 1) {
					if (itemList.getOptions().length > 1) {
						listItemCursor = 1; // 第二个ITEM
						initListPanel();
						doListAction(-6);
						return;
					}
				} else if (y > listTopY + (listItemH << 1) + 1
						&& itemList.getOptions().length > 2) {
					// The third row has no lower bound in this test, so any tap below its top edge
					// and above the bar selects it.
					listItemCursor = 2; // 第三个ITEM
					initListPanel();
					doListAction(-6);
					return;
				}
			} else if (x > AppDisplay.screenWidth - 18) { // 点击箭头区域
				// 向上箭头
				if (y > listTopY && y < listTopY + 16) {
					// Tapping the up arrow does the same as the UP key, including the wrap to the
					// end.
					if (listItemCursor > 0) {
						listItemCursor--;

						initListPanel();
						return;
					} else if (listTopIndex > 0) {
						listTopIndex--;

						initListPanel();
						return;
					} else if (itemList.getOptions().length > 3) {
						// 返回到最后
						listTopIndex = itemList.getOptions().length - 3;
						listItemCursor = 2;
					} else {
						// 没有多余3个,只好向上返回第一页
						listTopIndex = 0;
						listItemCursor = itemList.getOptions().length - 1;
					}
					initListPanel();
					return;
				}
				// 向下箭头
				if (y < AppDisplay.screenHeight - buttonH - 2
						&& y > AppDisplay.screenHeight - buttonH - 16) {
					// Tapping the down arrow does the same as the DOWN key, including the wrap to
					// the start.
					if (listItemCursor < itemList.getOptions().length - 1
							&& listItemCursor < 2) {
						listItemCursor++;

						initListPanel();
						return;
					} else if (listTopIndex < itemList.getOptions().length - 3) {
						listTopIndex++;

						initListPanel();
						return;
					} else {
						listTopIndex = 0;
						listItemCursor = 0;

						initListPanel();
					}
				}
			}
		}
	}

	/**
	 * Makes the first enabled widget containing the tap the active one, redraws the form, then
	 * starts WidgetReleaseThread.
	 */
	private final void widgetPointerPressed(int y, int x) {
		// With no widget table yet, a tap in the form area is ignored.
		if (widgets != null) {
			boolean doActionFlag = false;
			for (int i = 0; i < widgets.length; i++) {
				// Disabled widgets are skipped, so they can neither take focus nor start the
				// release thread.
				if (widgets[i].isEnabled()) {
					// Only the first matching widget in table order is taken, so overlapping
					// widgets resolve to the earlier one.
					if (widgets[i].contains(x, y)) {
						Widget old = getActiveWidget();
						old.hide();

						widgets[i].show();
						drawWidgets();

						flushWidgets();

						doActionFlag = true;

						break;
					}
				}
			}

			// The release thread starts only after a hit, and only after the redraw and flush.
			if (doActionFlag) {

				// 开启线程
				(new WidgetReleaseThread(this)).start();
			}
		}
	}

	/**
	 * Maps a tap in the open menu to Select, Cancel, an item, or a paging arrow.
	 */
	private void menuPointerPressed(int y, int x) {
		// The bar test reaches 2 px above the bar, and the button checks need y below its top, so
		// taps in that strip are ignored.
		if (y > AppDisplay.screenHeight - buttonH - 2) { // 按钮区
			if (x < 30 && y > AppDisplay.screenHeight - buttonH) { // 左按钮
				doConfirmItemAction();
				return;
			}
			if (x > AppDisplay.screenWidth - 30 && y > AppDisplay.screenHeight - buttonH) { // 右按钮
				state = FormCanvas.FORM_STATE;
				redrawAll();
				flushScreen();
				resumeWidgets();
				return;
			}
		} else if (x > 3 && x < itemMenuWidth - 2
				&& y > AppDisplay.screenHeight - buttonH - visibleItemCount * listH + 1
				&& y < AppDisplay.screenHeight - buttonH - 1) {
			// topY matches the menu top drawn by initMenuItems, so row i spans topY + i * listH
			// plus or minus 1 px of dead edge.
			int topY = AppDisplay.screenHeight - buttonH - visibleItemCount * listH;
			// Rows are scanned on the visible page; menuCursor is set relative to the page, as the
			// key handler keeps it.
			for (int i = 0; i < visibleItemCount; i++) {
				if (y > topY + i * listH + 1
						&& y < topY + (i + 1) * listH - 1) {

					// Any row but the last selects and confirms immediately, opening a submenu or
					// running the item.
					if (i != visibleItemCount - 1) {
						menuCursor = i;
						drawMenuItems();

						// 再次回调
						doConfirmItemAction();

						return;
					}
					// When paging, the last row is arrows: the left half acts like UP and the
					// right half like DOWN, moving by one item, not one page.
					if (pageTurningFlag) {
						// 最后一行为翻页箭头
						if (x < itemMenuWidth / 2 - 2 && x > 2) {
							// getKeyCode turns the game action back into a key code, which
							// doMenuAction maps again with getGameAction.
							doMenuAction(getKeyCode(UP));
							return;
						}
						if (x < itemMenuWidth - 2
								&& x > itemMenuWidth / 2 + 2) {
							doMenuAction(getKeyCode(DOWN));
							return;
						}
						return;
					}
					// 默认选择
					menuCursor = i;
					// Without paging the last row is an ordinary item and gets the same
					// select-and-confirm as the others.
					drawMenuItems();

					// 再次回调
					doConfirmItemAction();

					return;
				}
			}
		}
	}

	/**
	 * Maps a tap in an open submenu to run, back, or moving the cursor.
	 */
	private void childMenuPointerPressed(int y, int x) {

		// The Select zone runs only a ready action; a tap there on one that is not ready does
		// nothing.
		if (y > AppDisplay.screenHeight - buttonH - 2) { // 按钮区
			if (x < 30 && y > AppDisplay.screenHeight - buttonH) { // 确定区
				if (getCurrentChildItem().isReady()) {
					startChildItemAction();
					return;
				}
			} else if (x > AppDisplay.screenWidth - 30 && y > AppDisplay.screenHeight - buttonH) {
				// 取消区
				childItems = null;
				childItemCursor = 0;
				state = FormCanvas.MENU_STATE; // 恢复
				redrawAll();
				initChoosePanel();// 恢复左软键
				flushScreen();

				return; // 直接返回
			}
		} else if (x > childItemsX + 1 && x < childItemsX + childItemsWidth - 1 && y > childItemsY + 1
				&& y < childItemsY + childItems.length * listH - 1) {
			for (int i = 0; i < childItems.length; i++) {
				if (y > childItemsY + i * listH + 1
						&& y < childItemsY + (i + 1) * listH - 1) {
					// The left 15 px of a row, where the back triangle is drawn, closes the
					// submenu.
					if (x < childItemsX + 15) { // 取消区
						childItems = null;
						childItemCursor = 0;
						state = FormCanvas.MENU_STATE; // 恢复
						redrawAll();
						initChoosePanel();// 恢复左软键
						flushScreen();

						return; // 直接返回
					}
					// 默认选择
					if (childItems[i].isReady()) {
						// A ready action is highlighted and flushed before its thread starts.
						childItemCursor = i;
						initChildMenuItems();
						// 再次回调
						startChildItemAction();
						return;
					}
					// An action that is not ready still gets the cursor, so the tap shows which
					// row was hit.
					childItemCursor = i;
					initChildMenuItems();
					return;
				}
			}
		}
	}

	/**
	 * 设置当前主题,并保存原主题颜色
	 */
	public final void setThemeColor(int r, int g, int b) {
		// The outgoing colour is kept for renderSnapshot's old-screen image, so call this before
		// switchWidgets; two calls before a switch keep only the second previous colour.
		savedR = AppDisplay.r;
		savedG = AppDisplay.g;
		savedB = AppDisplay.b;

		AppDisplay.r = r;
		AppDisplay.g = g;
		AppDisplay.b = b;
	}

	/**
	 * 在CANVAS上绘制Widgets
	 */
	final protected void drawWidgets() {
		// 获取独占权
		synchronized ("信号量") {
			// The widget area is cleared to the theme colour before painting, so widgets need not
			// erase behind themselves.
			g.setColor(AppDisplay.r, AppDisplay.g, AppDisplay.b); // 设置当前颜色
			// Clipping to the widget area keeps widget painting off the title, tip and button
			// bars.
			g.setClip(0, listY, clientWidth, clientHeight);
			// draw body
			g.drawRect(0, listY, clientWidth, clientHeight);
			g.fillRect(0, listY, clientWidth, clientHeight);
			
			// Without widgets the area is just cleared; returning inside the synchronized block
			// still releases the lock.
			if(widgets == null){
				return;
			}

			// 保证CurrentComponent可视
			Widget current = getActiveWidget();

			// The offset is adjusted so the active widget is fully visible; a widget at top 10
			// with offset 0 and listY 46 shifts the offset up by 36.
			int relativeY = this.scrollingOffset + current.top;
			// If the widget is taller than the area, the top-edge rule applied first wins and the
			// bottom is clipped.
			if (relativeY < listY) {
				this.scrollingOffset += (listY - relativeY);// 向下移动
			} else if (relativeY + current.height > AppDisplay.screenHeight
					- buttonH) {
				this.scrollingOffset -= (relativeY + current.height - (AppDisplay.screenHeight - buttonH));
			}

			// 画出该层菜单项
			for (int i = 0; i < widgets.length; i++) {
				// Widgets are painted at their stored position plus the shared offset, so
				// scrolling only changes scrollingOffset, not the widgets.
				widgets[i].paint(g, widgets[i].left, widgets[i].top
						+ this.scrollingOffset, true);
			}
		}
	}

	/**
	 * Repaints the form, its bars and the current state's overlay into the buffer; only the dialog
	 * branch flushes, so other callers flush afterwards.
	 */
	final protected void redrawAll() {
		// drawWidgets takes and releases the lock itself, so the bars below are drawn in separate
		// locked steps.
		drawWidgets();

		// The title bar is drawn only while shown, and layout already moved the widget area below
		// it.
		if (titleBarFlag) {
			// 重绘整个标题框
			synchronized ("信号量") {
				g.setClip(0, 0, AppDisplay.screenWidth, titleBarHeight);
				g.setColor(titleR, titleG, titleB);
				g.drawRect(0, 0, AppDisplay.screenWidth, titleBarHeight);
				g.fillRect(0, 0, AppDisplay.screenWidth, titleBarHeight);

				if (titleImage != null) {
					if (titleImageLocation == FormCanvas.TITLEIMAGE_LEFT) {
						g.drawImage(titleImage, 0, 0, Graphics.TOP
								| Graphics.LEFT);
					} else if (titleImageLocation == FormCanvas.TITLEIMAGE_CENTER) {
						g.drawImage(titleImage, AppDisplay.screenWidth / 2,
								titleBarHeight / 2, Graphics.VCENTER
										| Graphics.HCENTER);
					}
				}

				if (this.title != null) {
					g.setColor(104, 161, 238);
					g.drawString(title, AppDisplay.screenWidth, (titleBarHeight - AppDisplay.font
							.getHeight())
							/ 2, Graphics.TOP | Graphics.RIGHT);
				}
			}
		}

		// 重绘Tip栏
		if (tipBarFlag) {
			synchronized ("信号量") {
				// The flag is checked again under the lock because setTipBarVisible changes it
				// without locking, and the tip scroll thread may also be drawing.
				if (tipBarFlag) {
					int countTip = titleBarFlag ? titleBarHeight : 0;
					// 开始绘制
					g.setClip(0, countTip, AppDisplay.screenWidth, tipBarHeight);
					g.setColor(0, tipBgG, tipBgB);
					g.drawRect(0, countTip, AppDisplay.screenWidth, tipBarHeight);
					g.fillRect(0, countTip, AppDisplay.screenWidth, tipBarHeight);

					g.setColor(tipTextR, tipTextG, tipTextB);
					g.drawString(tip, AppDisplay.tipTextX, countTip + 4,
							Graphics.TOP | Graphics.LEFT);

					g.setColor(0, tipBgG, tipBgB);
					g.fillRect(0, countTip, tipIcon.getWidth() + 2,
							tipBarHeight);
					g.drawImage(tipIcon, 0, countTip
							+ (tipBarHeight - tipIcon.getHeight()) / 2, Graphics.TOP
							| Graphics.LEFT);
				}
			}
		}

		// The bottom bar follows the soft-key mode: option labels in options mode, the left and
		// right soft labels in action mode.
		if (optionsMenuFlag) {
			initButtons(); // 底部按钮
		} else if (actionKeyFlag) {
			synchronized ("信号量") {
				// 底部区 正常模式
				g.setClip(0, AppDisplay.screenHeight - buttonH, AppDisplay.screenWidth,
						buttonH);

				// 二次画图填充按钮
				for (int c = 0; c < AppDisplay.screenWidth; c++) {
					g.drawImage(buttonBarImage, c, AppDisplay.screenHeight - buttonH,
							Graphics.TOP | Graphics.LEFT);
				}

				// 画出按钮文本
				g.setColor(0xffffff);
				// 左按钮文本
				if (leftSoftLabel != null) {
					g.drawString(leftSoftLabel, 4, AppDisplay.screenHeight - buttonH
							+ (buttonH - AppDisplay.fontHeight) / 2,
							Graphics.TOP | Graphics.LEFT);
				}
				// 右按钮文本
				g.drawString(rightSoftLabel, AppDisplay.screenWidth - 4,
						AppDisplay.screenHeight - buttonH
								+ (buttonH - AppDisplay.fontHeight) / 2,
						Graphics.TOP | Graphics.RIGHT);

				int leftpos = 0;
				if (leftSoftLabel != null) {
					leftpos = 4 + AppDisplay.font.stringWidth(leftSoftLabel) + 4;
				}
				int rightpos = AppDisplay.screenWidth - 4 - AppDisplay.font.stringWidth(rightSoftLabel)
						- 4;

				g.setColor(0x0f2b5b);
				if (leftSoftLabel != null) {
					g.drawLine(leftpos + 1, AppDisplay.screenHeight - buttonH + 1, leftpos + 1,
							AppDisplay.screenHeight - 1);
				}
				g.drawLine(rightpos - 1, AppDisplay.screenHeight - buttonH + 1, rightpos - 1,
						AppDisplay.screenHeight - 1);
				g.setColor(0x4298ff);
				g.drawLine(leftpos, AppDisplay.screenHeight - buttonH + 1, leftpos,
						AppDisplay.screenHeight - 1);
				g.drawLine(rightpos, AppDisplay.screenHeight - buttonH + 1, rightpos,
						AppDisplay.screenHeight - 1);
				g.drawLine(0, AppDisplay.screenHeight - buttonH, AppDisplay.screenWidth,
						AppDisplay.screenHeight - buttonH);
			}
		}

		// In MENU_STATE the bar drawn above is the options bar, and callers such as the submenu
		// close path redraw the Select and Cancel bar afterwards.
		if (state == FormCanvas.MENU_STATE) {
			initBackground();
			initMenuItems();
			return;
		}

		// The submenu needs the menu under it, so all four layers are redrawn in order, and
		// initChildMenuItems flushes its own region.
		if (state == FormCanvas.CHILD_ITEM_STATE) {
			// 子按钮菜单区
			initBackground();
			initChoosePanel();
			initMenuItems();
			initChildMenuItems();
			return;
		}

		// The dialog slides up from the bottom in 8 px steps and ends with its button bar at the
		// screen's button bar.
		if (state == FormCanvas.MESSAGE_PROMPT_STATE) {
			initBackground();
			// With screenHeight 320, buttonH 20 and two lines of 18 px, topY is 320 - 20 - 36 - 10
			// = 254, so the dialog's bar lands at 254 + 10 + 36 = 300.
			int topY = AppDisplay.screenHeight - buttonH
					- (AppDisplay.font.getHeight() + 6) * messageLines.size() - 10;

			// 消息框从屏幕底部逐步上移; 每步在信号量内画, 在信号量外刷新(刷新要等事件线程)
			for (int currentY = AppDisplay.screenHeight; currentY > topY; currentY -= 8) {
				// Each step locks only for drawing; the flush after it runs outside the lock.
				synchronized ("信号量") {
					// 先截取一块
					g.setClip(0, topY, AppDisplay.screenWidth, AppDisplay.screenHeight - topY);
					// When the next step would pass topY, the box is drawn at topY itself so it
					// stops exactly in place.
					displayMessage(0, currentY - 8 <= topY ? topY : currentY);
				}
				// The final position gets a full-screen flush and ends the loop; earlier steps
				// flush only from currentY down.
				if (currentY - 8 <= topY) {
					this.flushScreen();
					break;
				}
				// For that example the loop draws at 320, 312, and so on down to 264, then at 254
				// on the step that starts at 256.
				this.flushGraphics(0, currentY, AppDisplay.screenWidth,
						AppDisplay.screenHeight - currentY);
			}
			return;
		}

		// The progress panel flushes its own region; the dimmed form above it is not flushed here.
		if (state == FormCanvas.PROGRESS_STATE) {
			initBackground();
			drawCurrentProgress();
			return;
		}

		// The list panel also flushes only itself, so callers flush the whole screen when the dim
		// layer must show.
		if (state == FormCanvas.LIST_STATE) {
			initBackground();
			initListPanel();
			return;
		}

		// The loading panel draws runningAction's name, so runningAction must be set while the
		// state is MESSAGE_STATE.
		if (state == FormCanvas.MESSAGE_STATE) { // 加载消息
			initBackground();

			synchronized ("信号量") {
				// 获取加载消息适当的绘图高度
				String name = runningAction.getName();
				// At most two lines are shown; the name wraps when it is wider than the space
				// right of the icon.
				int lineCount = 1; // 应显示的行数

				// The 33 px taken off is the 25 px text inset plus a margin on the right.
				if (AppDisplay.font.stringWidth(name) > AppDisplay.screenWidth - 33) {
					lineCount = 2;
				}

				// With fontHeight 12, one line gives 18 + 30 = 48 px and two lines give 66 px.
				int panelHeight = lineCount * (AppDisplay.fontHeight + 6) + 30;

				// 裁减
				g.setClip(0, AppDisplay.screenHeight - panelHeight, AppDisplay.screenWidth, panelHeight);

				// 先绘制背景区
				g.setColor(20668);
				g.fillRect(0, AppDisplay.screenHeight - panelHeight, AppDisplay.screenWidth, panelHeight);
				// 绘制标题栏
				g.setColor(12958);
				g.fillRect(0, AppDisplay.screenHeight - panelHeight, AppDisplay.screenWidth, 15);
				g.drawImage(warning, 2, AppDisplay.screenHeight - panelHeight + 20, Graphics.TOP
						| Graphics.LEFT);

				g.setColor(12968430);
				if (lineCount > 1) { // 需要两行显示
					int maxLen = 0;
					// The longest prefix that fits is found by shrinking from the full length; a
					// 30-char name whose first 20 chars fit gives maxLen 20.
					for (int j = name.length(); j > 0; j--) {
						if (AppDisplay.font.substringWidth(name, 0, j) <= AppDisplay.screenWidth - 33) {
							maxLen = j;
							break;
						}
					}
					g.drawSubstring(name, 0, maxLen, 25,
							AppDisplay.screenHeight - panelHeight + 20, Graphics.TOP | Graphics.LEFT);
					// The rest goes on the second line without being measured, so a very long name
					// can run past the right edge.
					g.drawSubstring(name, maxLen, name.length() - maxLen, 25,
							AppDisplay.screenHeight - panelHeight + 20 + AppDisplay.fontHeight + 6,
							Graphics.TOP | Graphics.LEFT);
				} else {
					g.drawString(name, 25,
							AppDisplay.screenHeight - panelHeight + 20, Graphics.TOP | Graphics.LEFT);
				}
			}
			return;
		}
	}

	/**
	 * 迫使屏幕更新
	 */
	protected final void flushScreen() {
		// Copies the whole off-screen buffer to the display.
		flushGraphics(0, 0, AppDisplay.screenWidth, AppDisplay.screenHeight);
	}

	/**
	 * 刷新Widget区域
	 */
	protected final void flushWidgets() {
		// Copies only the widget area, leaving the bars and any overlay as they were on screen.
		flushGraphics(0, listY, clientWidth, clientHeight);
	}

	/**
	 * The platform calls this when the canvas becomes visible, so the buffer is repainted and
	 * fully flushed each time it returns.
	 */
	protected void showNotify() {
		// Full-screen mode is asked for again on each show.
		this.setFullScreenMode(true); // 确保全屏

		redrawAll();
		flushScreen();
	}

	/**
	 * 挂起Widgets
	 */
	private void suspendWidgets() {
		// waitFlag is read through isWaitingSignal and cleared only by signalSet, so a waiter
		// stays parked until resumeWidgets or a tip-bar hide.
		this.waitFlag = true;// 确定进入等待

		// A null widget table is skipped, so overlays can be shown before the first switchWidgets.
		if (widgets != null) {
			for (int i = 0; i < widgets.length; i++) {
				this.widgets[i].onSuspend();
			}
		}
	}

	/**
	 * 恢复Widgets
	 */
	private void resumeWidgets() {
		// The waiter is woken before the widgets resume.
		this.signalSet();// 解除信号量通知等待的线程

		if (widgets != null) {
			for (int i = 0; i < widgets.length; i++) {
				this.widgets[i].onResume();
			}
		}
	}

	public final void returnToMain() {
		// The state and widgets return to the form without any repaint; the caller must redrawAll
		// and flush.
		this.state = FormCanvas.FORM_STATE;
		resumeWidgets();
	}

	/**
	 * Reflects the last layout: screen height minus the button bar and any visible title and tip
	 * bars.
	 */
	public final int getListAreaHeight() {
		return this.clientHeight;
	}

	/**
	 * Reflects the last layout, where the widget area starts.
	 */
	public final int getListAreaTop() {
		return this.listY;
	}

	/* 供同包中的线程类访问 */
	static boolean isThreadRunning(FormCanvas canvas) {
		// These static helpers take the canvas explicitly and expose private fields and methods to
		// other classes in the package.
		return canvas.loopFlag;
	}

	static boolean isWaitingSignal(FormCanvas canvas) {
		return canvas.waitFlag;
	}

	static int getTipTextWidth(FormCanvas canvas) {
		return canvas.tipWidth;
	}

	static boolean isTitleBarShown(FormCanvas canvas) {
		return canvas.titleBarFlag;
	}

	static int getTitleBarHeight(FormCanvas canvas) {
		return canvas.titleBarHeight;
	}

	static int getTipBarHeight(FormCanvas canvas) {
		return canvas.tipBarHeight;
	}

	static Graphics getCanvasGraphics(FormCanvas canvas) {
		return canvas.g;
	}

	static int getTipBgG(FormCanvas canvas) {
		return canvas.tipBgG;
	}

	static int getTipBgB(FormCanvas canvas) {
		return canvas.tipBgB;
	}

	static int getTipTextR(FormCanvas canvas) {
		return canvas.tipTextR;
	}

	static int getTipTextG(FormCanvas canvas) {
		return canvas.tipTextG;
	}

	static int getTipTextB(FormCanvas canvas) {
		return canvas.tipTextB;
	}

	static String getTipText(FormCanvas canvas) {
		return canvas.tip;
	}

	static Image getTipIcon(FormCanvas canvas) {
		return canvas.tipIcon;
	}

	static int getState(FormCanvas canvas) {
		return canvas.state;
	}

	static int setState(FormCanvas canvas, int state) {
		// Returns the value it was given, so a caller can assign and test it in one expression.
		canvas.state = state;
		return state;
	}

	static ActionHandler getHandler(FormCanvas canvas) {
		return canvas.handler;
	}

	static Callback getCallback(FormCanvas canvas) {
		return canvas.leftKeyCallback;
	}

	static ListMenu getCurrentMenuItem(FormCanvas canvas) {
		return canvas.getCurrentItem();
	}

	static void resumeWidgets(FormCanvas canvas) {
		canvas.resumeWidgets();
	}

	static Action getCurrentSubItem(FormCanvas canvas) {
		return canvas.getCurrentChildItem();
	}

	static void drawOptionsBar(FormCanvas canvas) {
		canvas.initButtons();
	}

	static Task getProgressTask(FormCanvas canvas) {
		return canvas.progressTask;
	}

	static boolean clearCancelHidden(FormCanvas canvas, boolean flag) {
		// Makes the cancel label visible again, the reverse of hideCancelButton; the result is
		// always false.
		canvas.cancelBtnHiddenFlag = false;
		return false;
	}

	static OptionMenu getItemList(FormCanvas canvas) {
		return canvas.itemList;
	}

	static DialogCallback getMessageCallback(FormCanvas canvas) {
		return canvas.messageCallback;
	}

	/* 状态 */
	private final static int MESSAGE_PREPARING_STATE = 0;
	/**
	 * States are plain ints compared by equality; MESSAGE_PREPARING_STATE (0) has no handler, so
	 * input and overlays are skipped while it is current.
	 */
	private final static int MENU_STATE = 1;
	final static int FORM_STATE = 2;
	private final static int MESSAGE_PROMPT_STATE = 3;
	private final static int PROGRESS_STATE = 4;
	private final static int CHILD_ITEM_STATE = 5;
	private final static int LIST_STATE = 6;
	private final static int MESSAGE_STATE = 7;

	// 标题图片位置
	private final static int TITLEIMAGE_LEFT = 0x01;
	/**
	 * Only these two title-image locations are drawn.
	 */
	private final static int TITLEIMAGE_CENTER = 0x02;

	/* 图片 */
	private Image blankimg; // 半透明背景
	/**
	 * All icons are loaded in the constructor; a failed load ends construction, so they are
	 * non-null afterwards.
	 */
	private Image tipIcon; // 提示栏图标
	private Image error; // 错误图标
	private Image warning; // 警告图标
	private Image right; // 正确图片
	private Image query; // 询问图标
	private Image uparrowon; // 选中向上箭头Icon
	private Image uparrowoff; // 未选中向上箭头Icon
	private Image downarrowon; // 选中向下箭头Icon
	private Image downarrowoff; // 未选中向下箭头Icon

	/* 对话框 */
	private String leftLabel; // 左soft名字
	private String rightLabel; // 右soft名字
	/**
	 * Holds the wrapped dialog lines as Strings, rebuilt by each showDialog.
	 */
	private Vector messageLines; // 消息的各行
	private DialogCallback messageCallback = null; // 回调
	private int iconType;

	/* List项表 */
	private OptionMenu itemList;
	private String listTitle;
	/**
	 * listTopIndex is the option shown in the first row, and listItemCursor is the visible row
	 * from 0 to 2.
	 */
	private int listTopIndex; // 顶端项的索引
	private int listItemCursor; // 当前选中的行

	/* 进度条区域 */
	private Task progressTask;
	private String progressTitle; // 标题
	/**
	 * Zero until setProgressMax, and drawCurrentProgress divides by it only when currentProgress
	 * is between 0 and it, exclusive.
	 */
	private int maxProgress;
	private int currentProgress;
	/**
	 * Stays true after hideCancelButton until clearCancelHidden resets it.
	 */
	private boolean cancelBtnHiddenFlag = false;

	// 状态标志字段
	private int state = FormCanvas.FORM_STATE;

	/**
	 * Shared off-screen Graphics whose clip and colour are changed by every drawing method, so
	 * each locked block sets its own clip first.
	 */
	private Graphics g; // 画笔
	/**
	 * Starts false; showTitleBar changes it and relayouts.
	 */
	private boolean titleBarFlag;
	private boolean tipBarFlag;

	/* 画布区域 */
	private int clientX;
	/**
	 * listY is the top of the widget area; scrollingOffset is added to each widget's top when
	 * painting and drops below listY as content scrolls up.
	 */
	private int listY;
	/**
	 * Reset to listY by layout and by switchWidgets, and adjusted by drawWidgets and
	 * renderSnapshot to keep the active widget in view.
	 */
	private int scrollingOffset;
	private int clientWidth;
	private int clientHeight;

	private int buttonR = 1;
	private int buttonG = 65;
	private int buttonB = 153;
	private String leftSoftLabel = "选择";
	private String rightSoftLabel = "返回";
	private String optionLeftLabel = "选项";
	private String optionRightLabel = "返回";
	private int listR = 0;
	private int listG = 88;
	private int listB = 252;
	private Image listHighlightImage; // 选中项样式
	private Image buttonBarImage; // 按钮样式
	/**
	 * Row height is font height plus 6; with a 12 px font that is 18.
	 */
	private int listH = AppDisplay.font.getHeight() + 6; // 行高
	/**
	 * This initializer relies on listH being declared above it, because field initializers run in
	 * textual order; with listH 18 the bar is 20 px.
	 */
	private int buttonH = listH + 2; // 按钮高度

	/* 选择菜单区 */
	private int visibleItemCount; // 当前页项目数
	/**
	 * Set by setMenuItems as the widest caption plus room for the number, spacing and the submenu
	 * marker.
	 */
	private int itemMenuWidth;
	/**
	 * Only one of actionKeyFlag and optionsMenuFlag is set by showActionSoftKey and
	 * showOptionsMenuKey; action mode is the default.
	 */
	private boolean actionKeyFlag = true; // 左软键执行回调(leftSoftLabel)
	private boolean optionsMenuFlag = false; // 左软键打开选项菜单
	private Callback leftKeyCallback = null; // 回调
	private ActionHandler handler = null; // 事件监听器
	private ListMenu[] items;
	private int childItemsX;
	private int childItemsY;
	private int listTopY; // list Y高度;
	private int listItemH;
	private int childItemsWidth;
	private Action[] childItems;
	/**
	 * True when items outnumber visible rows, and then the menu's last row holds paging arrows
	 * instead of an item.
	 */
	private boolean pageTurningFlag;
	/**
	 * menuCursor counts rows on the current page, not items; add menuTopIndex for the item index.
	 */
	private int menuCursor = 0;
	private int menuTopIndex = 0; //顶端item的索引
	private int childItemCursor = 0;

	// 标题栏
	private int titleR;
	private int titleG;
	private int titleB;
	/**
	 * Fixed title bar height used both in layout and when drawing the title.
	 */
	private int titleBarHeight = 26;
	private String title;
	private Image titleImage; // 标题图片
	private int titleImageLocation = FormCanvas.TITLEIMAGE_LEFT; // 标题图片放置的位置

	/* Tip栏 */
	private int tipBarHeight = AppDisplay.font.getHeight() + 8;
	/**
	 * Default tip text shown until setTipText replaces it.
	 */
	private String tip = "欢迎使用MISP永久存储!"; // 默认显示的字符串
	private int tipTextR = 0xff;
	private int tipTextG = 0xff;
	private int tipTextB = 0xff;
	private int colorIncrement = 0;
	/**
	 * The tip bar's red channel is always 0; only green and blue are configurable through these
	 * fields.
	 */
	private int tipBgG = 100;
	private int tipBgB = 202;
	/**
	 * Cached at construction and updated by setTipText so the scroller can read it without
	 * measuring.
	 */
	private int tipWidth = AppDisplay.font.stringWidth(tip);

	// 提示栏重绘线程的控制标志
	private boolean loopFlag = true;
	/**
	 * loopFlag starts true and waitFlag false, matching the values setTipBarVisible sets before
	 * starting the tip runner.
	 */
	private boolean waitFlag = false;

	// 切换前保存的主题颜色
	private int savedR;
	/**
	 * Filled by setThemeColor and read only by renderSnapshot for the outgoing screen.
	 */
	private int savedG;
	private int savedB;

	/**
	 * Null until the first switchWidgets, and most widget paths check for that before use.
	 */
	private Widget[] widgets; // 图层表
	// 提示栏重绘线程体
	private Thread tipScrollThread = new TipScrollThread(this);
	// 后台长时任务
	private NamedAction runningAction;
	// 快照
	private Image snapshot;

}
