package misp;

import unnamed.ActionHandler;

// 修改密码"返回": 回到个人资料
final class ChangePasswordBackAction implements ActionHandler {
    private final MainCanvas owner;

    ChangePasswordBackAction(MainCanvas owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.showPersonalInfo(false);
    }
}
