/*
 * Runs the canvas's handler on its own thread. It then moves the canvas to FORM_STATE, redraws and
 * flushes only if the handler left the state at 0; any other state skips the repaint.
 */
package unnamed;

final class RightSoftKeyThread extends Thread {
    private final FormCanvas owner;

    RightSoftKeyThread(FormCanvas canvas) {
        this.owner =canvas;
    }

    public final void run() {
        // 设置FormCanvas的状态为0
        FormCanvas.setState(this.owner, 0);
        // 获取FormCanvas中的处理器并执行其操作
        FormCanvas.getHandler(this.owner).run();
        // 检查FormCanvas的状态是否为0
        if (FormCanvas.getState(this.owner) == 0) {
            // 如果状态为0，则改变状态为2
            FormCanvas.setState(this.owner, FormCanvas.FORM_STATE);
            // 重绘所有内容并刷新屏幕
            this.owner.redrawAll();
            this.owner.flushScreen();
        }
    }
}
