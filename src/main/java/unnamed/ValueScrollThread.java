package unnamed;

final class ValueScrollThread extends Thread {
    private final ListView listView;

    ValueScrollThread(ListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        while (ListView.isRunning(listView)) {
            boolean drawn = false;
            synchronized (ListView.getScrollThread(listView)) {
                if (ListView.isPaused(listView)) {
                    try {
                        wait();
                    } catch (Exception ignored) {
                    }
                }
                if (!listView.isActive()) {
                    try {
                        Thread.sleep(100L);
                    } catch (Exception ignored) {
                    }
                    continue;
                } 
                synchronized ("信号量") {
                    String value = ListView.getValues(listView)[ListView.getTopIndex(listView) + ListView.getSelectedPos(listView)];
                    int textWidth = value == null ? 0 : AppDisplay.font.stringWidth(value); // 空值不画
                    if (textWidth > listView.width - 20 - ListView.getValueOffset(listView)) {
                        ListView.getGraphics(listView).setClip(ListView.getLastX(listView) + ListView.getValueOffset(listView), ListView.getScrollY(listView) + ListView.getSelectedPos(listView) * ListView.getRowHeight(listView) + 2, listView.width - ListView.getValueOffset(listView) - 17, ListView.getRowHeight(listView) - 4);
                        ListView.getGraphics(listView).setColor(0xA3CFFF);
                        ListView.getGraphics(listView).fillRect(ListView.getLastX(listView) + ListView.getValueOffset(listView), ListView.getScrollY(listView) + ListView.getSelectedPos(listView) * ListView.getRowHeight(listView) + 2, listView.width - ListView.getValueOffset(listView) - 17, ListView.getRowHeight(listView) - 4);
                        ListView.getGraphics(listView).setColor(0x3883);
                        if (ListView.getScrollX(listView) < ListView.getLastX(listView) - textWidth) {
                            ListView.setScrollX(listView, ListView.getLastX(listView));
                        } else {
                            ListView.decrementScrollX(listView, 1);
                        }
                        ListView.getGraphics(listView).drawString(value, ListView.getScrollX(listView) + ListView.getValueOffset(listView) + 2, ListView.getScrollY(listView) + ListView.getSelectedPos(listView) * ListView.getRowHeight(listView) + (ListView.getRowHeight(listView) - AppDisplay.fontHeight) / 2, 20);
                        drawn = true;
                    }
                }
            } 
            // 在锁外刷新: 刷新要等事件线程, 而事件线程可能正等着这两个锁
            if (drawn && listView.isActive()) {
                ListView.getCanvas(listView).flushGraphics(ListView.getLastX(listView) + ListView.getValueOffset(listView), ListView.getScrollY(listView) + ListView.getSelectedPos(listView) * ListView.getRowHeight(listView), listView.width - ListView.getValueOffset(listView) - 17, ListView.getRowHeight(listView) - 2);
            }
            try {
                Thread.sleep(100L);
            } catch (Exception ignored) {
            }
        } 
    }
}
