package misp;

import unnamed.ActionHandler;

// 个人资料"返回": 回到主菜单(焦点在"个人资料")并释放个人资料界面
final class ProfileBackAction implements ActionHandler {
    private final MainCanvas owner;

    ProfileBackAction(MainCanvas owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.showMainMenu(4);
        owner.releasePersonalInfo();
    }
}
