package misp;

import unnamed.ListMenu;

final class LocalDeleteCommand extends ListMenu {
    private final MainCanvas owner;

    LocalDeleteCommand(MainCanvas owner, String title) {
        super(title);
        this.owner = owner;
    }

    public final void activate() {
        owner.startProgress("正在删除", new LocalContactDeleter(this));
    }

    public final boolean isSelectable() {
        return MainCanvas.getCheckList(owner).hasSelection();
    }

    static MainCanvas getOwner(LocalDeleteCommand command) {
        return command.owner;
    }
}
