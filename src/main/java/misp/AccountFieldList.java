package misp;

import javax.microedition.lcdui.game.GameCanvas;
import unnamed.StoredAccount;
import unnamed.ListView;
import unnamed.TextInputBox;

// 账号编辑界面"基本"页: 账号名/游戏名/账号ID/账号密码
final class AccountFieldList extends ListView {
    private final MainCanvas owner;

    AccountFieldList(MainCanvas owner, GameCanvas canvas) {
        super(canvas);
        this.owner = owner;
    }

    public final void activate() {
        String label = getSelectedItem();
        String oldValue = getSelectedValue();
        TextInputBox input = MainCanvas.getTextInput(owner);
        // 账号名按名字发给服务器(char[50]), 最多25个字
        input.show(label, label.equals("账号名:") ? 25 : 50, oldValue);
        String newValue = input.getText();
        String shown = newValue == null ? "" : newValue;
        setSelectedValue(shown);
        StoredAccount draft = MainCanvas.getAccountDraft(owner);
        if (label.equals("账号名:")) {
            draft.name = newValue;
        } else if (label.equals("游戏名:")) {
            draft.gameName = newValue;
        } else if (label.equals("账号ID:")) {
            draft.accountId = newValue;
        } else if (label.equals("账号密码:")) {
            draft.password = newValue;
        }
        if (!owner.modified && !oldValue.equals(shown)) {
            owner.modified = true;
            owner.setLeftSoftLabel("保存");
        }
    }

    public final void scrollLeft() {
        MainCanvas.getAccountDetailView(owner).scrollLeft();
    }

    public final void scrollRight() {
        MainCanvas.getAccountDetailView(owner).scrollRight();
    }
}
