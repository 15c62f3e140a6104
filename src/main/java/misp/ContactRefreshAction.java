package misp;

import unnamed.Callback;

final class ContactRefreshAction implements Callback {
    private final MainCanvas screen;

    ContactRefreshAction(MainCanvas screen1) {
        this.screen = screen1;
    }

    public final void run() {
        MainCanvas.getStatisticsList(screen).activate();
    }
}
