package misp;

import unnamed.ActionHandler;

final class NewContactBackAction implements ActionHandler {
    private final MainCanvas screen;

    NewContactBackAction(MainCanvas screen1) {
        this.screen = screen1;
    }

    public final void run() {
        MainCanvas.setNewContact(screen, null);
        MainCanvas.clearContactFields(screen, null);
        screen.showContactList(false);
    }
}
