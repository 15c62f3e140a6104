/*
 * Runs a phone client's screens on one FormCanvas. Each show method sets the theme, title, soft
 * keys, callbacks and menu, then builds a Widget array with positions and hands it to
 * switchWidgets; the matching release method nulls those fields so they can be collected. screenId
 * records the screen that is up, so restoreScreen can rebuild it and saveAccount can tell a new
 * account from an edit. The network helpers each send one request through NetworkClient, read a
 * header, read a body of the header length less 12, and treat status 0 as success; most call
 * NetworkClient.disconnect on failure. The static accessors that take a MainCanvas argument let
 * the helper classes in this package read and replace private fields such as the selected contact,
 * the account draft and the pending list.
 */
package misp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Image;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import unnamed.Action;
import unnamed.DialogCallback;
import unnamed.AppDisplay;
import unnamed.AppState;
import unnamed.StatisticsReply;
import unnamed.DeleteContactRequest;
import unnamed.Button;
import unnamed.CheckBox;
import unnamed.ContactInfo;
import unnamed.StoredAccount;
import unnamed.DeleteContactsRequest;
import unnamed.AddAccountRequest;
import unnamed.FormCanvas;
import unnamed.AccountCountReply;
import unnamed.StatusReply;
import unnamed.InputField;
import unnamed.HistoryReply;
import unnamed.ListMenu;
import unnamed.ListView;
import unnamed.TextLabel;
import unnamed.NetworkClient;
import unnamed.PagedTextBox;
import unnamed.UpdateAccountRequest;
import unnamed.HistoryRequest;
import unnamed.StatisticsRequest;
import unnamed.ProfileRequest;
import unnamed.ResponseHeader;
import unnamed.ProfileReply;
import unnamed.ScrollList;
import unnamed.AccountCountRequest;
import unnamed.Storage;
import unnamed.TabBar;
import unnamed.TextInputBox;
import unnamed.DeleteAccountRequest;
import unnamed.Widget;

public final class MainCanvas extends FormCanvas {

    /**
     * Number of the screen on show. The show methods set 1 contact list, 2 contact detail, 3 new
     * contact, 4 group manager, 5 checked contacts, 6 search results, 7 storage menu, 8 main menu
     * and 9 account manager. Values 10 and 11 are set only through setScreenId and select the
     * upload or update path in saveAccount. restoreScreen switches on the same numbers, so a new
     * screen needs a case there.
     */
    private int screenId;
    /**
     * Vector of names read and replaced by helper classes through setPendingList and
     * getPendingList; starts null.
     */
    private Vector pendingList = null;
    /**
     * True from showLogin until releaseLogin; read through isLoginShown.
     */
    private boolean loginShown;
    /**
     * Title image for the main menu; secondHead is used by every other screen. Both stay null if
     * loading fails in the constructor, because that exception is swallowed.
     */
    private Image mainHead;
    private Image secondHead;
    /**
     * Icons for mainMenuItems, reloaded on each showMainMenu. Indexes 0 to 8 belong to the nine
     * grid cells; 9 replaces icon 4 once the user is connected; 10 is the search field icon.
     */
    private Image[] menuIcons;
    private Widget[] mainMenuItems;
    private Widget[] loginItems;
    private Widget[] registerItems;
    private Widget[] contactItems;
    private Widget[] contactDetailItems;
    private Widget[] checkContactItems;
    private Widget[] newContactItems;
    private Widget[] searchItems;
    private Widget[] groupItems;
    private Widget[] storageMenuItems;
    private Widget[] personalItems;
    private Widget[] changePwdItems;
    private Widget[] historyItems;
    private Widget[] accountItems;
    private Widget[] accountDetailItems;
    /**
     * Contact whose fields showContactDetail loads into contactFields; set by helpers through
     * setSelectedContact.
     */
    private ContactInfo selectedContact;
    private ContactInfo newContact;
    /**
     * List that contactList currently shows, so list selection indexes into it. It is either
     * AppState.contacts itself (the 全部 filter) or a new filtered or search-result Vector.
     */
    private Vector currentContacts;
    /**
     * Field values of the contact being shown or created, keyed by the label strings in
     * contactLabels and contactExtraLabels; produced by ContactInfo.toMap.
     */
    private Hashtable contactFields;
    private Vector detailTabs;
    private String[] contactLabels;
    private String[] contactExtraLabels;
    /**
     * Package-visible flag; showAccountEditor shows the 保存 soft key only while it is true, and
     * releaseContactModule resets it to false.
     */
    boolean modified;
    private Image closeIcon;
    private Image emptyBoxIcon;
    private Image fullBoxIcon;
    private Image manIcon;
    private Image womanIcon;
    private Image searchIcon;
    private ListMenu[] contactMenu;
    private Action[] advancedMenu;
    private ListMenu[] tagMenu;
    private ListMenu[] editMenu;
    private ListMenu[] groupEditMenu;
    private TabBar detailTabView;
    private TabBar groupTabs;
    private ScrollList contactList;
    private ScrollList groupList;
    private ContactCheckListRenderer checkList;
    private Button searchButton;
    private InputField searchField;
    private ListView detailForm;
    private PagedTextBox detailScroll;
    /**
     * Text input shared by the contact and account modules; loadContactModule and
     * showAccountEditor each create one, and both release methods null it.
     */
    private TextInputBox textInput;
    private Vector storageMenuEntries;
    private Image storageMenuIcon;
    private ScrollList storageMenuList;
    private TextLabel userNameLabel;
    private TextLabel userTypeLabel;
    private TextLabel expireLabel;
    private TextLabel balanceLabel;
    private Button rechargeButton;
    private Button changePwdButton;
    private Button submitButton;
    private Button resetButton;
    private InputField oldPwdField;
    private InputField newPwdField;
    private InputField repeatPwdField;
    private ScrollList historyList;
    private ScrollList accountMenuList;
    private AccountListRenderer accountListView;
    private TabBar accountDetailView;
    private ListView accountDetailForm;
    private PagedTextBox accountDetailScroll;
    private Vector accountMenuEntries;
    private Vector accountDetailTabs;
    /**
     * StoredAccount list shown by accountListView. downloadAccounts replaces it with an empty
     * Vector, uploadAccount appends to it and updateAccount overwrites the selected row.
     */
    private Vector accountsData;
    private Image accountIcon;
    private ListMenu[] accountMenu;
    /**
     * Account picked for editing, set by helpers; the editor form and the save requests read
     * accountDraft instead.
     */
    private StoredAccount editingAccount;
    private StoredAccount accountDraft;
    private String pendingName;
    private String[] accountLabels;

    /**
     * Loads both title images and opens the main menu, passing 4, the login or profile cell, to
     * switchWidgets.
     */
    public MainCanvas() {
        try {
            mainHead = Image.createImage("/cl/data/mainHead.png");
            secondHead = Image.createImage("/cl/data/secondHead.png");
        } catch (Exception ex) {}

        showMainMenu(4);
    }

    /**
     * Rebuilds the main menu grid from scratch each time, reloading the icons, so it works again
     * after releaseMainMenu. index is passed straight to switchWidgets along with the eleven
     * items.
     */
    public final void showMainMenu(int index) {
        screenId = 8;

        try {
            menuIcons = new Image[11];
            menuIcons[0] = Image.createImage("/cl/data/i1.png");
            menuIcons[1] = Image.createImage("/cl/data/i2.png");
            menuIcons[2] = Image.createImage("/cl/data/i3.png");
            menuIcons[3] = Image.createImage("/cl/data/i4.png");
            menuIcons[4] = Image.createImage("/cl/data/i5.png");
            menuIcons[5] = Image.createImage("/cl/data/i6.png");
            menuIcons[6] = Image.createImage("/cl/data/i7.png");
            menuIcons[7] = Image.createImage("/cl/data/i8.png");
            menuIcons[8] = Image.createImage("/cl/data/i9.png");
            menuIcons[9] = Image.createImage("/cl/data/i52.png");
            menuIcons[10] = Image.createImage("/cl/data/search.png");
        } catch (Exception e) {
        }

    	// Dark blue theme for the main menu; every other screen resets it to near white.
    	setThemeColor(30, 81, 153);
        setOptionsRightLabel("退出");
        setTipBarVisible(true);
        showTitleBar(true);
        setTitleImage(mainHead, 2);
        setTitle((String) null);
         
        // The main menu's right soft key (退出) goes to an ExitCommand, while the options menu below
        // carries select, login, register, recharge and about.
        ExitCommand exitCommand = new ExitCommand(this);
        setCallback(exitCommand);
        
        ListMenu[] mainMenu = new ListMenu[5];
        mainMenu[0] = new SelectCommand(this, "选择");
        mainMenu[1] = new ShowLoginCommand(this, "登录");
        mainMenu[2] = new ShowRegisterCommand(this, "注册");
        mainMenu[3] = new RechargeCommand(this, "充值");
        mainMenu[4] = new AboutCommand(this, "关于");
        
        showOptionsMenuKey();
        setMenuItems(mainMenu);
        
        this.mainMenuItems = new Widget[11];
        this.mainMenuItems[0] = new ContactsMenuItem(this, "通讯录");
        this.mainMenuItems[1] = new StorageMenuItem(this, "名片储存");
        this.mainMenuItems[2] = new AccountsMenuItem(this, "账号储存");
        this.mainMenuItems[3] = new GameMenuItem(this, "手机游戏");
        this.mainMenuItems[4] = new LoginProfileMenuItem(this, "注册登录");
        this.mainMenuItems[5] = new MovieMenuItem(this, "电影视频");
        this.mainMenuItems[6] = new EntertainmentMenuItem(this, "资讯娱乐");
        this.mainMenuItems[7] = new HistoryMenuItem(this, "历史操作");
        this.mainMenuItems[8] = new WebsiteMenuItem(this, "手机读书");
        this.mainMenuItems[9] = new MainSearchField(this, "搜索:", 20);
        this.mainMenuItems[10] = new MainSearchButton(this, "搜");

        // Large screens get a 3 by 3 grid with the search row under it. Example with screenWidth
        // 240, list height 300 and fontHeight 16: gridHeight is 276, cells are 68 by 87, columns
        // start at x 6, 86 and 166, rows at y 2, 94 and 186, and the search row sits at y 275.
        if (!AppDisplay.smallScreen) {
            int gridHeight = getListAreaHeight() - AppDisplay.fontHeight - 8;
            int cellWidth = AppDisplay.screenWidth / 3 - 12;
            int cellHeight = getListAreaHeight() / 3 - 13;
            this.mainMenuItems[0].setBounds(6, 2, cellWidth, cellHeight);
            this.mainMenuItems[1].setBounds(AppDisplay.screenWidth / 3 + 6, 2, cellWidth, cellHeight);
            // screenWidth / 3 << 1 parses as (screenWidth / 3) * 2 because division binds tighter
            // than the shift; with width 240 that is 160, plus the 6 margin.
            this.mainMenuItems[2].setBounds((AppDisplay.screenWidth / 3 << 1) + 6, 2, cellWidth, cellHeight);
            this.mainMenuItems[3].setBounds(6, gridHeight / 3 + 2, cellWidth, cellHeight);
            this.mainMenuItems[4].setBounds(AppDisplay.screenWidth / 3 + 6, gridHeight / 3 + 2, cellWidth, cellHeight);
            this.mainMenuItems[5].setBounds((AppDisplay.screenWidth / 3 << 1) + 6, gridHeight / 3 + 2, cellWidth, cellHeight);
            this.mainMenuItems[6].setBounds(6, (gridHeight / 3 << 1) + 2, cellWidth, cellHeight);
            this.mainMenuItems[7].setBounds(AppDisplay.screenWidth / 3 + 6, (gridHeight / 3 << 1) + 2, cellWidth, cellHeight);
            this.mainMenuItems[8].setBounds((AppDisplay.screenWidth / 3 << 1) + 6, (gridHeight / 3 << 1) + 2, cellWidth, cellHeight);
            // The field fills the width left of the button: with width 240 and fontHeight 16 it is
            // 209 wide, and the button starts at x 211 and is 28 wide.
            this.mainMenuItems[9].setBounds(0, gridHeight - 1, AppDisplay.screenWidth - AppDisplay.fontHeight - 15, AppDisplay.fontHeight + 6);
            this.mainMenuItems[10].setBounds(AppDisplay.screenWidth - AppDisplay.fontHeight - 13, gridHeight - 1, AppDisplay.fontHeight + 12, AppDisplay.fontHeight + 6);
        } else {
            // Small screens stack the nine cells as full-width 60-pixel rows from y 2, then 65
            // onward in steps of 60, with the search row at y 545; top is a fixed 0 offset.
            int top = 0;
            this.mainMenuItems[0].setBounds(5, top + 2, AppDisplay.screenWidth - 10, 60);
            this.mainMenuItems[1].setBounds(5, top + 65, AppDisplay.screenWidth - 10, 60);
            this.mainMenuItems[2].setBounds(5, top + 125, AppDisplay.screenWidth - 10, 60);
            this.mainMenuItems[3].setBounds(5, top + 185, AppDisplay.screenWidth - 10, 60);
            this.mainMenuItems[4].setBounds(5, top + 245, AppDisplay.screenWidth - 10, 60);
            this.mainMenuItems[5].setBounds(5, top + 305, AppDisplay.screenWidth - 10, 60);
            this.mainMenuItems[6].setBounds(5, top + 365, AppDisplay.screenWidth - 10, 60);
            this.mainMenuItems[7].setBounds(5, top + 425, AppDisplay.screenWidth - 10, 60);
            this.mainMenuItems[8].setBounds(5, top + 485, AppDisplay.screenWidth - 10, 60);
            this.mainMenuItems[9].setBounds(0, top + 545, AppDisplay.screenWidth - AppDisplay.fontHeight - 15, AppDisplay.fontHeight + 6);
            this.mainMenuItems[10].setBounds(AppDisplay.screenWidth - AppDisplay.fontHeight - 13, top + 545, AppDisplay.fontHeight + 12, AppDisplay.fontHeight + 6);
        }

        // The same tag value is given to the contact screen's search field in loadContactModule.
        this.mainMenuItems[9].setTag(42);
        ((Button) this.mainMenuItems[0]).setIcon(this.menuIcons[0]);
        ((Button) this.mainMenuItems[1]).setIcon(this.menuIcons[1]);
        ((Button) this.mainMenuItems[2]).setIcon(this.menuIcons[2]);
        ((Button) this.mainMenuItems[3]).setIcon(this.menuIcons[3]);
        // Cell 4 doubles as login entry and profile entry, so its label and icon follow
        // AppState.connected at the time the menu is built.
        if (AppState.connected) {
            ((Button) this.mainMenuItems[4]).setLabel("个人资料");
            ((Button) this.mainMenuItems[4]).setIcon(this.menuIcons[9]);
        } else {
            ((Button) this.mainMenuItems[4]).setLabel("注册登录");
            ((Button) this.mainMenuItems[4]).setIcon(this.menuIcons[4]);
        }
        ((Button) this.mainMenuItems[5]).setIcon(this.menuIcons[5]);
        ((Button) this.mainMenuItems[6]).setIcon(this.menuIcons[6]);
        ((Button) this.mainMenuItems[7]).setIcon(this.menuIcons[7]);
        ((Button) this.mainMenuItems[8]).setIcon(this.menuIcons[8]);
        ((InputField) this.mainMenuItems[9]).setLabelWidth(22);
        ((InputField) this.mainMenuItems[9]).setIcon(this.menuIcons[10]);
        // Only the first nine items are Buttons, so only they get the theme colour; all eleven are
        // hidden before switchWidgets runs.
        for (int i = 0; i < 11; i++) {
            if (i < 9) {
                ((Button) this.mainMenuItems[i]).setNormalColor(30, 81, 153);
            }
            this.mainMenuItems[i].hide();
        }
        
        ((Button) this.mainMenuItems[10]).setNormalColor(112, 173, 253);
        
        switchWidgets(this.mainMenuItems, index, false);
    }

    /**
     * Drops the icon and item arrays; showMainMenu recreates both, so this is only for freeing
     * memory while another screen is up.
     */
    public final void releaseMainMenu() {
        this.menuIcons = null;
        this.mainMenuItems = null;
    }

    /**
     * Login screen with name and password fields, login and register buttons, and two check boxes.
     * Both check boxes start checked unless saved settings override them below.
     */
    public final void showLogin(boolean needAnimation) {
        setThemeColor(250, 250, 250);

        loginShown = true;
        this.loginItems = new Widget[6];
        
        setTitleImage(secondHead, 1);
        setTitle("登录界面");
        showActionSoftKey();
        setLeftSoftLabel("选择");
        setRightSoftLabel("返回");
        // Two callbacks are installed, one for going back and one that activates the focused
        // widget; the later call does not drop the back action here.
        setCallback(new LoginBackAction(this));
        setCallback(new ActivateWidgetAction(this));

        this.loginItems[0] = new LoginNameField(this, "用户名:", 25);
        this.loginItems[1] = new LoginPasswordField(this, "密  码:", 25);
        this.loginItems[2] = new LoginButton(this, "登录");
        this.loginItems[3] = new RegisterButton(this, "注册");
        this.loginItems[4] = new AutoLoginCheckBox(this, "自动登录");
        this.loginItems[5] = new RememberPasswordCheckBox(this, "记住密码");
        // Layout is centred on half the list height. Example with height 300 and fontHeight 16: y
        // is 150 and h is 24, so the name field sits at 150 - (24 + 10) * 2 = 82 and the password
        // at 116; h + 10 << 1 is (h + 10) * 2 because + binds tighter than <<.
        int y = getListAreaHeight() / 2;
        int h = AppDisplay.fontHeight + 8;
        this.loginItems[0].setBounds(10, y - (h + 10 << 1), AppDisplay.screenWidth - 20, h);
        this.loginItems[1].setBounds(10, y - h - 10, AppDisplay.screenWidth - 20, h);
        ((InputField) this.loginItems[1]).setPassword(true);
        // Each button gets half the width less 15 and is centred in its half: with width 240, w is
        // 105, the login button starts at x 7 and the register button at x 127.
        int w = AppDisplay.screenWidth / 2 - 15;
        this.loginItems[2].setBounds((AppDisplay.screenWidth / 2 - w) / 2, y + 20, w, AppDisplay.screenHeight / 8);
        this.loginItems[3].setBounds(AppDisplay.screenWidth / 2 + (AppDisplay.screenWidth / 2 - w) / 2, y + 20, w, AppDisplay.screenHeight / 8);
        ((Button) this.loginItems[2]).setPressedColor(0, 65, 151);
        ((Button) this.loginItems[2]).setTextColor(102, 162, 240);
        ((Button) this.loginItems[3]).setPressedColor(0, 65, 151);
        ((Button) this.loginItems[3]).setTextColor(102, 162, 240);
        this.loginItems[4].setBounds((AppDisplay.screenWidth / 2 - w) / 2, y + AppDisplay.screenHeight / 8 + 25, w, h);
        this.loginItems[5].setBounds(AppDisplay.screenWidth / 2 + (AppDisplay.screenWidth / 2 - w) / 2, y + AppDisplay.screenHeight / 8 + 25, w, h);
        ((CheckBox) this.loginItems[4]).setChecked(true);
        ((CheckBox) this.loginItems[5]).setChecked(true);
        // Both field labels share the width of the longer name label plus 3, so the two input
        // boxes line up.
        int labelWidth = AppDisplay.font.stringWidth("用户名:") + 3;
        ((InputField) this.loginItems[0]).setLabelWidth(labelWidth);
        ((InputField) this.loginItems[1]).setLabelWidth(labelWidth);
        // Stored credentials are prefilled when either option was saved, or when both name and
        // password are present. If neither option is set, both boxes stay checked.
        if (AppState.autoLogin || AppState.rememberPassword || (AppState.userName != null && AppState.password != null)) {
            ((InputField) this.loginItems[0]).setText(AppState.userName);
            ((InputField) this.loginItems[1]).setText(AppState.password);
            if (AppState.autoLogin || AppState.rememberPassword) { // the choices saved by the last login
                ((CheckBox) this.loginItems[4]).setChecked(AppState.autoLogin);
                ((CheckBox) this.loginItems[5]).setChecked(AppState.rememberPassword);
            }
        }
        
        switchWidgets(this.loginItems, 0, needAnimation);
    }

    /**
     * Clears the login widgets and the loginShown flag; restoreScreen calls this after rebuilding
     * the screen it returns to.
     */
    public final void releaseLogin() {
        this.loginShown = false;
        this.loginItems = null;
    }

    /**
     * Registration form with four fields and two buttons, opened with animation.
     */
    public final void showRegister() {
        setThemeColor(250, 250, 250);

        setTitleImage(secondHead, 1);
        setTitle("注册界面");

        showActionSoftKey();
        setRightSoftLabel("返回");

        this.setCallback(new RegisterBackAction(this));
        this.setCallback(new ActivateWidgetAction(this));

        this.registerItems = new Widget[6];
        this.registerItems[0] = new RegisterNameField(this, "用 户 名:", 25);
        this.registerItems[1] = new RegisterPasswordField(this, "输入密码:", 25);
        this.registerItems[2] = new RegisterRepeatField(this, "重复输入:", 25);
        this.registerItems[3] = new RegisterEmailField(this, "电子邮箱:", 25);
        this.registerItems[4] = new RegisterSubmitButton(this, "注册");
        this.registerItems[5] = new RegisterHelpButton(this, "帮助");
        // Rows step by h + 10 from y 10. With fontHeight 16, h is 22 and the fields sit at y 10,
        // 42, 74 and 106, with the buttons at 138.
        int h = AppDisplay.fontHeight + 6;
        this.registerItems[0].setBounds(10, 10, AppDisplay.screenWidth - 20, h);
        this.registerItems[1].setBounds(10, h + 10 + 10, AppDisplay.screenWidth - 20, h);
        this.registerItems[2].setBounds(10, 10 + (h + 10 << 1), AppDisplay.screenWidth - 20, h);
        ((InputField) this.registerItems[1]).setPassword(true);
        ((InputField) this.registerItems[2]).setPassword(true);
        this.registerItems[3].setBounds(10, 10 + (h + 10) * 3, AppDisplay.screenWidth - 20, h);
        // Buttons are a third of the width and each is centred in its half: with width 240, w is
        // 80, and they start at x 20 and 140.
        int w = AppDisplay.screenWidth / 3;
        this.registerItems[4].setBounds((AppDisplay.screenWidth / 2 - w) / 2, 10 + (h + 10 << 2), w, AppDisplay.screenHeight / 8);
        this.registerItems[5].setBounds(AppDisplay.screenWidth / 2 + (AppDisplay.screenWidth / 2 - w) / 2, 10 + (h + 10 << 2), w, AppDisplay.screenHeight / 8);
        ((Button) this.registerItems[4]).setPressedColor(0, 65, 151);
        ((Button) this.registerItems[4]).setTextColor(102, 162, 240);
        ((Button) this.registerItems[5]).setPressedColor(0, 65, 151);
        ((Button) this.registerItems[5]).setTextColor(102, 162, 240);
        // One label width, taken from a four-character label string, is applied to all four fields
        // so their input boxes align.
        int labelWidth = AppDisplay.font.stringWidth("重复密码:");
        for (int i = 0; i < 4; i++) {
            ((InputField) this.registerItems[i]).setLabelWidth(labelWidth);
        }
        
        switchWidgets(this.registerItems, 0, true);
    }

    public final void releaseRegister() {
        this.registerItems = null;
    }

    /**
     * Loads everything the contact screens share: icons, tab names, field labels, menus and
     * widgets. Each contact show method reuses these objects, so this must run before any of them
     * and again after releaseContactModule.
     */
    public final void loadContactModule() {

        setThemeColor(250, 250, 250);
        try {
            closeIcon = Image.createImage("/cl/ui/contriner/data/xlb.png");
            emptyBoxIcon = Image.createImage("/cl/data/emptyBox.png");
            fullBoxIcon = Image.createImage("/cl/data/fullBox.png");
            manIcon = Image.createImage("/cl/data/man.png");
            womanIcon = Image.createImage("/cl/data/woman.png");
            searchIcon = Image.createImage("/cl/data/search.png");
        } catch (Exception ex) {
        }

        setTipBarVisible(false);
        // Tab names for the detail view: basic fields, extended fields and remarks.
        this.detailTabs = new Vector();
        this.detailTabs.addElement("基本");
        this.detailTabs.addElement("详细");
        this.detailTabs.addElement("备注");
        // Labels of the basic tab. Their order must match extractContactFields, which returns the
        // values at the same nine indexes, and each label is also a key of contactFields.
        this.contactLabels = new String[]{"姓名:", "手机号码1:", "办公号码1:", "家庭电话:", "昵称:", "图片:", "铃声:", "E-Mail:"       
        		, "分组:"};
        // Labels for the extended fields; maxFieldLength gives a length limit for each of them.
        this.contactExtraLabels = new String[]{"职位:", "手机号码2:", "手机号码3:", "办公号码2:", "办公号码3:", "传真:", "公司名称:", "邮编:", "公司网站:", "工作地址:", "家庭地址:", "生日:", "周年纪念:", "身份证:", "银行账号1:", "银行账号2:", "银行账号3:", "银行账号4:", "银行账号5:", "客户ID:", "QQ:", "MSN:", "ICQ:"};

        // Options menu of the contact list; entry 6 opens the nested advancedMenu of two actions.
        this.contactMenu = new ListMenu[7];
        this.advancedMenu = new Action[2];
        this.contactMenu[0] = new ViewContactCommand(this, "查看");
        this.contactMenu[1] = new AddContactCommand(this, "添加");
        this.contactMenu[2] = new DeleteLocalCommand(this, "删除");
        this.contactMenu[3] = new CheckContactsCommand(this, "勾选联系人");
        this.contactMenu[4] = new UploadAllCommand(this, "永久储存联系人");
        this.contactMenu[5] = new GroupManagerCommand(this, "分组管理");
        this.contactMenu[6] = new AdvancedMenuCommand(this, "高级功能");
        this.advancedMenu[0] = new CallContactCommand(this, "拨打电话");
        this.advancedMenu[1] = new CopyContactsCommand(this, "还原至本地名片夹");
        this.contactMenu[6].setItems(this.advancedMenu);
        // Options menu of the check-list screen: mark, mark all, unmark, delete marked and store
        // marked.
        this.tagMenu = new ListMenu[5];
        this.tagMenu[0] = new ToggleMarkCommand(this, "标记");
        this.tagMenu[1] = new MarkAllCommand(this, "标记全部");
        this.tagMenu[2] = new UnmarkAllCommand(this, "取消标记");
        this.tagMenu[3] = new DeleteMarkedCommand(this, "删除标记");
        this.tagMenu[4] = new UploadMarkedCommand(this, "储存标记");
        this.editMenu = new ListMenu[2];
        this.editMenu[0] = new EditContactCommand(this, "编辑");
        this.editMenu[1] = new SearchDeleteCommand(this, "删除");
        // Options menu of the group manager: add, rename and delete a group.
        this.groupEditMenu = new ListMenu[3];
        this.groupEditMenu[0] = new AddGroupCommand(this, "添加");
        this.groupEditMenu[1] = new RenameGroupCommand(this, "编辑");
        this.groupEditMenu[2] = new DeleteGroupCommand(this, "删除");
        this.detailTabView = new DetailTabBar(this);
        this.groupTabs = new GroupTabBar(this);
        this.contactList = new ContactNameListRenderer(this);
        this.contactList.setFocused(true);
        this.checkList = new ContactCheckListRenderer(this);
        this.checkList.setFocused(true);
        this.searchButton = new ContactSearchButton(this, "搜");
        this.searchField = new ContactSearchField(this, "搜索:", 50);
        this.searchField.setIcon(this.searchIcon);
        this.searchField.setLabelWidth(22);
        this.detailForm = new ContactFieldList(this, this);
        this.detailForm.setFocused(true);
        this.detailScroll = new RemarkTextBox(this);
        this.detailScroll.setTopBorder(true);
        this.groupList = new GroupListRenderer(this);
        this.textInput = new TextInputBox();
        // h is the height of one tab or search row and y is the whole list area; detail widgets
        // fill the space under the tab strip.
        int h = AppDisplay.fontHeight + 6;
        int y = getListAreaHeight();
        // The list starts with all contacts; showContactList later narrows it by the selected
        // group tab.
        this.contactList.setItems(AppState.contacts);
        this.groupTabs.setBounds(0, 0, AppDisplay.screenWidth, h);
        this.groupTabs.setTabs(AppState.groups);
        this.searchField.setTag(42);
        this.searchField.setPlaceholder("请点击'*'键输入");

        this.detailTabView.setBounds(0, 0, AppDisplay.screenWidth, h);
        this.detailForm.setBounds(0, h, AppDisplay.screenWidth, y - h);
        this.detailForm.setValueOffset(AppDisplay.font.stringWidth("家庭电话:") + 10);
        this.detailScroll.setBounds(0, h, AppDisplay.screenWidth, y - h);
        this.checkList.setBounds(0, h, AppDisplay.screenWidth, y - h);
    }

    /**
     * Nulls every contact-module field and resets modified, so no contact screen may be shown
     * again until loadContactModule has run.
     */
    public final void releaseContactModule() {
        this.closeIcon = null;
        this.womanIcon = null;
        this.manIcon = null;
        this.searchIcon = null;
        this.groupTabs = null;
        this.contactList = null;
        this.checkList = null;
        this.searchButton = null;
        this.searchField = null;
        this.detailTabView = null;
        this.detailForm = null;
        this.detailTabs = null;
        this.contactMenu = null;
        this.groupEditMenu = null;
        this.advancedMenu = null;
        this.emptyBoxIcon = null;
        this.fullBoxIcon = null;
        this.tagMenu = null;
        this.editMenu = null;
        this.detailScroll = null;
        this.contactLabels = null;
        this.contactExtraLabels = null;
        this.textInput = null;
        this.groupList = null;
        this.selectedContact = null;
        this.currentContacts = null;
        this.contactItems = null;
        this.contactDetailItems = null;
        this.checkContactItems = null;
        this.newContactItems = null;
        this.searchItems = null;
        this.groupItems = null;
        this.modified = false;
    }

    /**
     * Contact list with the group tabs on top and the search row at the bottom.
     */
    public final void showContactList(boolean needAnimation) {
        screenId = 1;
        setMenuItems(this.contactMenu);
        setTitleImage(secondHead, 1);
        setTitle("联系人");
        showOptionsMenuKey();
        setOptionsRightLabel("返回");
        setCallback(new ContactListBackAction(this));
        int h = AppDisplay.fontHeight + 6;
        int y = getListAreaHeight();
        
        // With fontHeight 16 and list height 300, h is 22: the list spans y 22 to 278, the search
        // field starts at y 279 and the button at x width - 28.
        this.contactList.setBounds(0, h, AppDisplay.screenWidth, y - h * 2);
        this.searchField.setBounds(0, y - h + 1, AppDisplay.screenWidth - 30, h - 2);
        this.searchButton.setBounds(AppDisplay.screenWidth - 28, y - h, 26, h - 1);
        // filterContactsByGroup also sets currentContacts, which keeps the delete and view actions
        // indexing the same list the user sees.
        this.contactList.setItems(filterContactsByGroup(this.groupTabs.getSelectedTab()));
        this.contactItems = new Widget[4];
        this.contactItems[0] = this.contactList;
        this.contactItems[1] = this.groupTabs;
        this.contactItems[2] = this.searchField;
        this.contactItems[3] = this.searchButton;
        switchWidgets(this.contactItems, 0, needAnimation);
    }

    /**
     * Detail editor for selectedContact. mode is forwarded to both callbacks, and mode 0 also
     * hides the tip bar.
     */
    public final void showContactDetail(int mode) {
        screenId = 2;
        this.contactFields = ContactInfo.toMap(this.selectedContact);
        if (mode == 0) {
            setTipBarVisible(false);
        }

        setTitleImage(secondHead, 1);
        setTitle("联系人详细资料");

        showActionSoftKey();
        setLeftSoftLabel("保存");

        // The save action is created first because the back action receives it and can run it when
        // the user chooses to save before leaving.
        SaveContactAction saveAction = new SaveContactAction(this, mode);
        setCallback(saveAction);

        setOptionsRightLabel("返回");

        setCallback(new SaveOrDiscardAction(this, saveAction, mode));

        this.detailTabView.setTabs(this.detailTabs);
        // Bounds are reset here because showSearchResults and showContactList move other contact
        // widgets around; the form sits under the tab strip.
        this.detailForm.setBounds(0, AppDisplay.fontHeight + 6, AppDisplay.screenWidth, getListAreaHeight() - AppDisplay.fontHeight - 6);
        this.detailForm.setItems(this.contactLabels, extractContactFields(this.contactFields));
        this.detailForm.setValueOffset(AppDisplay.font.stringWidth("家庭电话:") + 10);
        this.detailScroll.setBounds(0, AppDisplay.fontHeight + 5, AppDisplay.screenWidth, getListAreaHeight() - AppDisplay.fontHeight - 6);
        // The remark box starts disabled and hidden so the basic tab's form is what shows first.
        this.detailScroll.setEnabled(false);
        this.detailScroll.hide();
        this.contactDetailItems = new Widget[3];
        this.contactDetailItems[0] = this.detailForm;
        this.contactDetailItems[1] = this.detailTabView;
        this.contactDetailItems[2] = this.detailScroll;
        switchWidgets(this.contactDetailItems, 0, true);
    }

    /**
     * Check-list view of the current group; focus index 1 selects the check list, not the tabs.
     */
    public final void showCheckedContacts(boolean needAnimation) {
        screenId = 5;
        setTitleImage(secondHead, 1);
        setTitle("联系人勾选界面");
        showOptionsMenuKey();
        setMenuItems(this.tagMenu);
        setOptionsRightLabel("返回");
        setCallback(new CheckedContactsBackAction(this));
        this.checkList.setItems(filterContactsByGroup(this.groupTabs.getSelectedTab()));
        this.checkContactItems = new Widget[2];
        this.checkContactItems[0] = this.groupTabs;
        this.checkContactItems[1] = this.checkList;
        switchWidgets(this.checkContactItems, 1, needAnimation);
    }

    /**
     * Creates an empty ContactInfo and its field map, then reuses the detail form and tabs; the
     * form keeps whatever bounds the last detail view or loadContactModule gave it.
     */
    public final void showNewContact() {
        this.screenId = 3;
        this.newContact = new ContactInfo();
        this.contactFields = ContactInfo.toMap(this.newContact);
        setTitleImage(secondHead, 1);
        setTitle("新增联系人界面");
        showActionSoftKey();
        setLeftSoftLabel("保存");
        setCallback(new SaveNewContactAction(this));
        setOptionsRightLabel("返回");
        setCallback(new NewContactBackAction(this));
        this.detailTabView.setTabs(this.detailTabs);
        this.detailForm.setItems(this.contactLabels, extractContactFields(this.contactFields));
        this.detailScroll.setEnabled(false);
        this.detailScroll.hide();
        this.newContactItems = new Widget[3];
        this.newContactItems[0] = this.detailForm;
        this.newContactItems[1] = this.detailTabView;
        this.newContactItems[2] = this.detailScroll;
        switchWidgets(this.newContactItems, 0, true);
    }

    /**
     * Shows the given results in contactList without group tabs, so the list starts at y 0 and
     * only the search row sits below it.
     */
    public final void showSearchResults(Vector searchResult, boolean withAnimation) {
        setThemeColor(250, 250, 250);
        this.screenId = 6;

        setTitleImage(secondHead, 1);
        setTitle("联系人搜索界面");

        setTipBarVisible(true);
        setOptionsRightLabel("返回");
        showOptionsMenuKey();

        setMenuItems(this.editMenu);

        SearchResultsBackAction backListener = new SearchResultsBackAction(this);
        setCallback(backListener);

        int h = AppDisplay.fontHeight + 6;
        int y = getListAreaHeight();

        this.contactList.setBounds(0, 0, AppDisplay.screenWidth, y - h);
        this.searchField.setBounds(0, y - h, AppDisplay.screenWidth - 30, h);
        this.searchButton.setBounds(AppDisplay.screenWidth - 31, y - h - 1, 30, h);

        // reset is called after setItems so the new results are shown from their start.
        this.contactList.setItems(searchResult);
        this.contactList.reset();
        this.searchItems = new Widget[3];
        this.searchItems[0] = this.contactList;
        this.searchItems[1] = this.searchField;
        this.searchItems[2] = this.searchButton;

        switchWidgets(this.searchItems, 0, withAnimation);
    }

    /**
     * Group list built by buildGroupItems, with 全部 first and a count for each group.
     */
    public final void showGroupManager() {
        screenId = 4;
        setThemeColor(250, 250, 250);

        setTitleImage(secondHead, 1);
        setTitle("联系人搜索界面");
        setTipBarVisible(true);
        setOptionsRightLabel("返回");
        showOptionsMenuKey();
        setMenuItems(this.groupEditMenu);

        GroupManagerBackAction backListener = new GroupManagerBackAction(this);
        setCallback(backListener);

        this.groupList.setBounds(0, 0, AppDisplay.screenWidth, getListAreaHeight());
        this.groupList.setItems(buildGroupItems());
        this.groupItems = new Widget[1];
        this.groupItems[0] = this.groupList;
        switchWidgets(this.groupItems, 0, true);
    }

    /**
     * Storage menu whose list is created anew on each call. Each entry is a String pair of Chinese
     * title and English subtitle.
     */
    public final void showStorageMenu(boolean needAnimation) {
        this.storageMenuList = new StorageMenuRenderer(this);
        this.storageMenuList.setHighlightColor(22780);
        setThemeColor(250, 250, 250);
        try {
            this.storageMenuIcon = Image.createImage("/cl/data/lm_icon.png");
        } catch (Exception ex) {
        }
        this.storageMenuEntries = new Vector();
        this.storageMenuEntries.addElement(new String[]{"数据统计", "statistical data"});
        this.storageMenuEntries.addElement(new String[]{"勾选存储联系人", "induce store linkman"});
        this.storageMenuEntries.addElement(new String[]{"立即永久存储所有联系人", "immediately store linkman"});
        this.storageMenuEntries.addElement(new String[]{"还原下载已存储联系人", "revert linkman"});
        this.storageMenuEntries.addElement(new String[]{"导入手机本地联系人", "acquire native linkman"});
        this.screenId = 7;
        setTitleImage(secondHead, 1);
        setTitle("永久存储");
        setTipBarVisible(true);
        setOptionsRightLabel("返回");
        setTipBarVisible(true);
        showActionSoftKey();
        setLeftSoftLabel("选择"); // else the label of the screen shown before (e.g. "保存")
        setCallback(new StorageMenuSelectAction(this));
        setCallback(new StorageMenuBackAction(this));
        this.storageMenuList.setItems(this.storageMenuEntries);
        this.storageMenuList.setBounds(0, 0, AppDisplay.screenWidth, getListAreaHeight());
        // Row height is 31 pixels plus one text line and padding: 53 with fontHeight 16.
        this.storageMenuList.setRowHeight(31 + AppDisplay.fontHeight + 6);
        this.storageMenuItems = new Widget[1];
        this.storageMenuItems[0] = this.storageMenuList;
        switchWidgets(this.storageMenuItems, 0, needAnimation);
    }

    /**
     * Drops the storage menu list, entries and icon; showStorageMenu recreates them.
     */
    public final void releaseStorageMenu() {
        this.storageMenuEntries = null;
        this.storageMenuIcon = null;
        this.storageMenuItems = null;
        this.storageMenuList = null;
    }

    /**
     * Profile page built from AppState.userName and AppState.profile, which fetchProfile fills in.
     * The labels are fixed text taken when the page is built, so changes to the profile need this
     * method to run again.
     */
    public final void showPersonalInfo(boolean needAnimation) {
        setThemeColor(250, 250, 250);
        this.userNameLabel = new TextLabel("用户名:" + AppState.userName, this);
        this.userTypeLabel = new TextLabel("用户类型:" + AppState.profile.userType, this);
        this.expireLabel = new TextLabel("到期时间:" + AppState.profile.expireDate, this);
        this.balanceLabel = new TextLabel("龙币余额:" + String.valueOf(AppState.profile.balance), this);
        this.rechargeButton = new RechargeButton(this, "充值");
        this.changePwdButton = new ChangePasswordButton(this, "修改密码");
        setTitleImage(secondHead, 1);
        setTitle("个人资料");
        setOptionsRightLabel("返回");
        showActionSoftKey();
        setLeftSoftLabel("选择");
        setCallback(new ActivateWidgetAction(this));
        setCallback(new ProfileBackAction(this));
        // Rows step by h from y 10, so with fontHeight 16 the labels sit at 10, 36, 62 and 88, and
        // both buttons at y 114.
        int h = AppDisplay.fontHeight + 10;
        this.userNameLabel.setBounds(10, 10, AppDisplay.screenWidth - 20, h);
        this.userTypeLabel.setBounds(10, h + 10, AppDisplay.screenWidth - 20, h);
        this.expireLabel.setBounds(10, 10 + (h << 1), AppDisplay.screenWidth - 20, h);
        this.balanceLabel.setBounds(10, 10 + h * 3, AppDisplay.screenWidth - 20, h);
        this.rechargeButton.setBounds(10, 10 + (h << 2), AppDisplay.screenWidth / 3, 30);
        this.changePwdButton.setBounds(AppDisplay.screenWidth - 10 - AppDisplay.screenWidth / 3, 10 + (h << 2), AppDisplay.screenWidth / 3, 30);
        this.personalItems = new Widget[6];
        this.personalItems[0] = this.userNameLabel;
        this.personalItems[1] = this.userTypeLabel;
        this.personalItems[2] = this.expireLabel;
        this.personalItems[3] = this.balanceLabel;
        this.personalItems[4] = this.rechargeButton;
        this.personalItems[5] = this.changePwdButton;
        // Focus index 4 is the recharge button, the first widget that can be activated.
        switchWidgets(this.personalItems, 4, needAnimation);
    }

    /**
     * Password change form; its widgets are freed by releasePersonalInfo together with the profile
     * page.
     */
    public final void showChangePassword() {

        this.oldPwdField = new OldPasswordField(this, "旧密码:", 40);
        this.newPwdField = new NewPasswordField(this, "新密码:", 40);
        this.repeatPwdField = new ConfirmPasswordField(this, "再次输入:", 40);
        this.submitButton = new ChangePasswordSubmitButton(this, "提交");
        this.resetButton = new ChangePasswordResetButton(this, "重置");

        setTitleImage(secondHead, 1);
        setTitle("修改密码");

        setOptionsRightLabel("返回");
        showActionSoftKey();

        setCallback(new ActivateWidgetAction(this));

        setCallback(new ChangePasswordBackAction(this));

        // Fields step by itemHeight + 5 from y 15: with fontHeight 16 they sit at 15, 44 and 73,
        // and the buttons at 102.
        int itemHeight = AppDisplay.fontHeight + 8;

        this.oldPwdField.setBounds(15, 15, AppDisplay.screenWidth - 30, itemHeight);
        this.newPwdField.setBounds(15, itemHeight + 20, AppDisplay.screenWidth - 30, itemHeight);
        this.repeatPwdField.setBounds(15, 25 + (itemHeight << 1), AppDisplay.screenWidth - 30, itemHeight);
        this.submitButton.setBounds(15, 30 + itemHeight * 3, AppDisplay.screenWidth / 3, 30);
        this.resetButton.setBounds(AppDisplay.screenWidth - AppDisplay.screenWidth / 3 - 15, 30 + itemHeight * 3, AppDisplay.screenWidth / 3, 30);

        // Width of the longest label, so all three password boxes start at the same x.
        int labelWidth = AppDisplay.font.stringWidth("再次输入:");

        this.oldPwdField.setPassword(true);
        this.oldPwdField.setLabelWidth(labelWidth);
        this.newPwdField.setPassword(true);
        this.newPwdField.setLabelWidth(labelWidth);
        this.repeatPwdField.setPassword(true);
        this.repeatPwdField.setLabelWidth(labelWidth);

        this.changePwdItems = new Widget[5];
        this.changePwdItems[0] = this.oldPwdField;
        this.changePwdItems[1] = this.newPwdField;
        this.changePwdItems[2] = this.repeatPwdField;
        this.changePwdItems[3] = this.submitButton;
        this.changePwdItems[4] = this.resetButton;
        switchWidgets(this.changePwdItems, 0, true);
    }

    /**
     * Frees the widgets of both the profile page and the password form.
     */
    public final void releasePersonalInfo() {
        this.personalItems = null;
        this.changePwdItems = null;
        this.userNameLabel = null;
        this.userTypeLabel = null;
        this.expireLabel = null;
        this.balanceLabel = null;
        this.rechargeButton = null;
        this.changePwdButton = null;
        this.submitButton = null;
        this.resetButton = null;
        this.oldPwdField = null;
        this.newPwdField = null;
        this.repeatPwdField = null;
    }

    /**
     * History list filled from AppState.history, which fetchHistory replaces on success.
     */
    public final void showHistory() {
        setThemeColor(250, 250, 250);
        setTitleImage(secondHead, 1);
        setTitle("历史记录");
        setOptionsRightLabel("返回");
        showActionSoftKey();
        setLeftSoftLabel("选择");
        setCallback(new ActivateWidgetAction(this));
        setCallback(new HistoryBackAction(this));
        this.historyList = new HistoryRenderer(this);
        this.historyList.setHighlightColor(682495);
        Vector historyEntries = new Vector();
        // AppState.history is an array, copied element by element into the Vector that
        // ScrollList.setItems takes.
        for (int i = 0; i < AppState.history.length; i++) {
            historyEntries.addElement(AppState.history[i]);
        }
        this.historyList.setItems(historyEntries);
        this.historyList.setBounds(0, 0, AppDisplay.screenWidth, getListAreaHeight());
        // Each row holds two text lines plus 15 pixels, 47 with fontHeight 16.
        this.historyList.setRowHeight((AppDisplay.fontHeight << 1) + 15);
        this.historyItems = new Widget[1];
        this.historyItems[0] = this.historyList;
        switchWidgets(this.historyItems, 0, true);
    }

    /**
     * Drops the history list; showHistory builds a new one each time.
     */
    public final void releaseHistory() {
        this.historyItems = null;
        this.historyList = null;
    }

    /**
     * Account store menu. The entries, icon and list are created only while their fields are null,
     * so they survive repeat visits until releaseAccountModule clears them.
     */
    public final void showAccountManager(boolean needAnimation) {
        this.screenId = 9;
        try {
            if (this.accountMenuEntries == null) {
                this.accountMenuEntries = new Vector();
                this.accountMenuEntries.addElement(new String[]{"新增账号管理", "Create account"});
                this.accountMenuEntries.addElement(new String[]{"储存账号管理", "Account management"});
                this.accountMenuEntries.addElement(new String[]{"已储存账号数据统计", "Statistical the data of accounts"});
            }
            if (this.accountIcon == null) {
                this.accountIcon = Image.createImage("/cl/data/lm_icon.png");
            }
            if (this.accountMenuList == null) {
                this.accountMenuList = new AccountMenuRenderer(this);
                this.accountMenuList.setItems(this.accountMenuEntries);
                this.accountMenuList.setBounds(0, 0, AppDisplay.screenWidth, getListAreaHeight());
                this.accountMenuList.setRowHeight(37 + AppDisplay.fontHeight);
                this.accountMenuList.setHighlightColor(22780);
            }
        } catch (Exception e) {
        }
        setThemeColor(250, 250, 250);
        setTitleImage(secondHead, 1);
        setTitle("账号存储");
        setLeftSoftLabel("选择");
        setOptionsRightLabel("返回");
        showActionSoftKey();
        setCallback(new AccountMenuSelectAction(this));
        setCallback(new AccountManagerBackAction(this));
        this.accountItems = new Widget[1];
        this.accountItems[0] = this.accountMenuList;
        switchWidgets(this.accountItems, 0, needAnimation);
    }

    /**
     * Clears the whole account module, including the downloaded accountsData and the shared
     * textInput, so the lazily built views are recreated on the next visit.
     */
    public final void releaseAccountModule() {
        this.accountListView = null;
        this.accountMenuList = null;
        this.accountDetailView = null;
        this.accountMenuEntries = null;
        this.accountDetailTabs = null;
        this.accountIcon = null;
        this.accountDetailForm = null;
        this.accountDetailScroll = null;
        this.accountMenu = null;
        this.accountLabels = null;
        this.editingAccount = null;
        this.accountDraft = null;
        this.textInput = null;
        this.pendingName = null;
        this.accountsData = null;
    }

    /**
     * List of stored accounts. The view and its three-command menu are created once, but the items
     * are refreshed from accountsData on every call.
     */
    public final void showStoredAccounts(boolean needAnimation) {
        if (this.accountListView == null) {
            this.accountListView = new AccountListRenderer(this);
            this.accountListView.setBounds(0, 0, AppDisplay.screenWidth, getListAreaHeight());
            this.accountMenu = new ListMenu[3];
            this.accountMenu[0] = new NewAccountCommand(this, "新建账号");
            this.accountMenu[1] = new EditAccountCommand(this, "编辑账号");
            this.accountMenu[2] = new DeleteAccountCommand(this, "删除账号");
        }
        setThemeColor(250, 250, 250);
        setTitleImage(secondHead, 1);
        setTitle("账号列表");
        setOptionsRightLabel("返回");
        showOptionsMenuKey();
        setMenuItems(this.accountMenu);
        setCallback(new StoredAccountsBackAction(this));
        this.accountListView.setItems(this.accountsData);
        this.accountItems = new Widget[1];
        this.accountItems[0] = this.accountListView;
        switchWidgets(this.accountItems, 0, needAnimation);
    }

    /**
     * Editor for accountDraft with a basic tab and a note tab; its widgets are built on the first
     * call and kept until releaseAccountModule.
     */
    public final void showAccountEditor(boolean needAnimation) {
        if (this.accountDetailView == null) {
            this.textInput = new TextInputBox();
            this.accountLabels = new String[]{"账号名:", "游戏名:", "账号ID:", "账号密码:"};
            this.accountDetailTabs = new Vector();
            this.accountDetailTabs.addElement("基本");
            this.accountDetailTabs.addElement("备注");
            this.accountDetailView = new AccountTabBar(this);
            this.accountDetailView.setTabs(this.accountDetailTabs);
            this.accountDetailForm = new AccountFieldList(this, this);
            this.accountDetailForm.setFocused(true);
            this.accountDetailScroll = new AccountNoteTextBox(this);
            this.accountDetailScroll.setTopBorder(true);
            this.accountDetailView.setBounds(0, 0, AppDisplay.screenWidth, AppDisplay.fontHeight + 6);
            this.accountDetailForm.setBounds(0, AppDisplay.fontHeight + 6, AppDisplay.screenWidth, getListAreaHeight() - AppDisplay.fontHeight - 6);
            this.accountDetailForm.setValueOffset(AppDisplay.font.stringWidth("游戏账号:") + 10);
            this.accountDetailScroll.setBounds(0, AppDisplay.fontHeight + 6, AppDisplay.screenWidth, getListAreaHeight() - AppDisplay.fontHeight - 6);
        }
        setThemeColor(250, 250, 250);
        setTitleImage(secondHead, 1);
        setTitle("账号列表");
        // The 保存 soft key appears only when modified is set; otherwise the left label is cleared.
        if (this.modified) {
            setLeftSoftLabel("保存");
        } else {
            setLeftSoftLabel((String) null);
        }
        setOptionsRightLabel("返回");

        showActionSoftKey();

        setCallback(new AccountEditBackAction(this));

        setMenuItems(this.accountMenu);

        setCallback(new AccountSaveAction(this));

        // Values are read from accountDraft each time, so the caller must set the draft
        // (setAccountDraft) before opening the editor.
        this.accountDetailForm.setItems(this.accountLabels, new String[]{this.accountDraft.name, this.accountDraft.gameName, this.accountDraft.accountId, this.accountDraft.password, this.accountDraft.note});
        this.accountDetailItems = new Widget[3];
        this.accountDetailItems[0] = this.accountDetailForm;
        this.accountDetailItems[1] = this.accountDetailView;
        this.accountDetailItems[2] = this.accountDetailScroll;
        // Note box starts disabled and the tab bar is reset, so the editor opens on the basic tab.
        this.accountDetailScroll.setEnabled(false);
        this.accountDetailView.reset();
        switchWidgets(this.accountDetailItems, 0, needAnimation);
    }

    /**
     * Returns true when connected; otherwise asks whether to log in now and returns false, leaving
     * the answer to LoginPromptAction.
     */
    public final boolean checkLoggedIn() {
        if (!AppState.connected) {
        	showDialog("还没有登录,确认现在登录吗?", DialogCallback.confirmIcon, "确定", "取消", new LoginPromptAction(this));
            return false;
        }
        return true;
    }

    /**
     * Login starts only where the platform reports an SMS service centre through the
     * wireless.messaging.sms.smsc property; otherwise an unsupported-service dialog appears.
     */
    public final void tryLogin(boolean fromLogin, boolean autoLogin, boolean remember) {
    	if (System.getProperty("wireless.messaging.sms.smsc")==null) {
            showDialog("您的手机不支持本业务!", DialogCallback.infoIcon, "确定", (String) null, new SmsUnsupportedAction(this));
        	return;
		}
        // With no stored name or password nothing happens; the flags are passed on to LoginTask,
        // which runs under a progress screen.
        if (AppState.userName != null && AppState.password != null) {
            startProgress("正在登录", new LoginTask(this, fromLogin, autoLogin, remember));
        }
    }

    /**
     * Runs ContactImporter under a progress screen; the flag tells it which screen it was started
     * from.
     */
    public final void importLocalContacts(boolean fromMainMenu) {
        startProgress("正在导入本地联系人...", new ContactImporter(this, fromMainMenu));
    }

    /**
     * Runs ContactUploader under a progress screen; uploadAll chooses between all contacts and
     * only the marked ones.
     */
    public final void uploadContacts(boolean uploadAll) {
        startProgress("正在上传", new ContactUploader(this, uploadAll));
    }

    /**
     * Asks the server for statistics and stores them in AppState.statistics only on status 0. On a
     * non-zero status or any exception it disconnects and returns false.
     */
    private static boolean fetchStatistics() {
        boolean result = false;
        try {
            NetworkClient.send(new StatisticsRequest());
            ResponseHeader responseHeader = NetworkClient.receiveHeader();
            // The body length is the header's length less 12: a header of 40 reads 28 bytes.
            StatisticsReply statisticsReply = new StatisticsReply(NetworkClient.readBytes(responseHeader.length - 12));
            if (statisticsReply.getStatus() != 0) {
                NetworkClient.disconnect();
            } else {
                result = true;
                AppState.statistics = statisticsReply.statistics;
            }
        } catch (Exception e) {
            NetworkClient.disconnect();
        }
        return result;
    }

    /**
     * Refreshes balance, expiry date and user type in AppState.profile from the server; returns
     * false and disconnects on a non-zero status or any exception.
     */
    private static boolean fetchProfile() {
        boolean result = false;
        try {
            NetworkClient.send(new ProfileRequest());
            ResponseHeader responseHeader = NetworkClient.receiveHeader();
            ProfileReply profileReply = new ProfileReply(NetworkClient.readBytes(responseHeader.length - 12));
            if (profileReply.getStatus() != 0) {
                NetworkClient.disconnect();
            } else {
                result = true;
                AppState.profile.balance = profileReply.result.balance;
                AppState.profile.expireDate = profileReply.result.expireDate;
                AppState.profile.userType = profileReply.result.userType;
            }
        } catch (Exception e) {
            NetworkClient.disconnect();
        }
        return result;
    }

    /**
     * Replaces AppState.history with the server's items on status 0; otherwise disconnects and
     * returns false, leaving the old history in place.
     */
    public static boolean fetchHistory() {
        boolean result = false;
        try {
            NetworkClient.send(new HistoryRequest());
            ResponseHeader responseHeader = NetworkClient.receiveHeader();
            HistoryReply historyReply = new HistoryReply(NetworkClient.readBytes(responseHeader.length - 12));
            if (historyReply.getStatus() != 0) {
                NetworkClient.disconnect();
            } else {
                result = true;
                AppState.history = historyReply.items;
            }
        } catch (Exception e) {
            NetworkClient.disconnect();
        }
        return result;
    }

    /**
     * Deletes the contact selected in contactList from the record store and from
     * AppState.contacts, and returns its name so the caller can also delete it on the server.
     */
    public final String deleteSelectedContact() {
        String name = null;

        // The selection is an index into currentContacts, so it must be the list contactList is
        // showing.
        int selectedIndex = this.contactList.getSelectedIndex();
        name = ((ContactInfo) this.currentContacts.elementAt(selectedIndex)).name;
        int index = ((ContactInfo) this.currentContacts.elementAt(selectedIndex)).index;
        Storage.openStore();
        Storage.deleteRecord((ContactInfo) this.currentContacts.elementAt(selectedIndex));
        Storage.closeStore();
        // The master list is searched by the contact's stored index field, not by position, since
        // a group filter or search changes positions.
        for (int i = 0; i < AppState.contacts.size(); i++) {
            if (((ContactInfo) AppState.contacts.elementAt(i)).index == index) {
                AppState.contacts.removeElementAt(i);
                break;
            }
        }
        // a filtered list is a separate vector and still holds the deleted contact
        if (this.currentContacts.hashCode() != AppState.contacts.hashCode()) {
            this.currentContacts.removeElementAt(this.contactList.getSelectedIndex());
        }
        // Moves the selection after removal: a first-row delete calls selectIndex(1), a delete at
        // an index equal to the shrunken list size calls selectIndex with that size, and any other
        // case scrolls up one row.
        if (selectedIndex == 0) {
            this.contactList.selectIndex(1);
        } else if (selectedIndex == this.currentContacts.size()) {
            this.contactList.selectIndex(this.currentContacts.size());
        } else {
            this.contactList.scrollUp();
        }
        return name;
    }

    /**
     * Deletes one contact by name on the server; true only on status 0, and false with a
     * disconnect otherwise.
     */
    public static boolean deleteContactOnServer(String name) {

        boolean result = false;
        try {
            NetworkClient.send(new DeleteContactRequest(name));
            ResponseHeader responseHeader = NetworkClient.receiveHeader();

            StatusReply statusReply = new StatusReply(NetworkClient.readBytes(responseHeader.length - 12));

            if (statusReply.getStatus() != 0) {
                NetworkClient.disconnect();
                result = false;
            } else {
                result = true;
            }
        } catch (Exception e) {
            NetworkClient.disconnect();
        }
        return result;
    }

    /**
     * Deletes several contacts on the server in one request. Each name becomes a 50-byte GB2312
     * record padded with zeros, so three names make a 150-byte body sent together with the count.
     */
    private static boolean deleteContactsOnServer(Vector names) {
        boolean result = false;
        try {
            ByteArrayOutputStream records = new ByteArrayOutputStream();
            // each name goes into a fixed 50-byte GB2312 record
            for (int i = 0; i < names.size(); i++) {
                byte[] record = new byte[50];
                // A name whose GB2312 form is longer than 50 bytes makes arraycopy throw, which
                // the catch below turns into a disconnect and a false result.
                System.arraycopy(((String) names.elementAt(i)).getBytes("gb2312"), 0, record, 0, ((String) names.elementAt(i)).getBytes("gb2312").length);
                records.write(record);
            }
            byte[] contactData = records.toByteArray();
            records.close();
            NetworkClient.send(new DeleteContactsRequest(names.size(), contactData));
            ResponseHeader responseHeader = NetworkClient.receiveHeader();
            StatusReply statusReply = new StatusReply(NetworkClient.readBytes(responseHeader.length - 12));
            // On a non-zero status this returns false without disconnecting; only an exception
            // disconnects.
            if (statusReply.getStatus() != 0) {
                result = false;
            } else {
                result = true;
            }
        } catch (Exception e) {
            NetworkClient.disconnect();
        }
        return result;
    }

    /**
     * Returns the server's stored account count, or -1 when any step throws. The reply's status is
     * not checked here, unlike downloadAccounts.
     */
    public static int countSavedAccounts() {
        int result = 0;
        try {
            NetworkClient.send(new AccountCountRequest());
            ResponseHeader responseHeader = NetworkClient.receiveHeader();
            result = new AccountCountReply(NetworkClient.readBytes(responseHeader.length - 12)).getCount();
        } catch (Exception e) {
            NetworkClient.disconnect();
            result = -1;
        }
        return result;
    }

    /**
     * Empties accountsData, then asks for the count and hands it to AccountDownloadTask, which
     * runs under a progress screen. A non-zero status or any exception disconnects and shows a
     * download failure dialog instead.
     */
    public final void downloadAccounts(boolean listOnly) {
        try {
            this.accountsData = new Vector();
            NetworkClient.send(new AccountCountRequest());
            ResponseHeader responseHeader = NetworkClient.receiveHeader();
            AccountCountReply countReply = new AccountCountReply(NetworkClient.readBytes(responseHeader.length - 12));
            if (countReply.getStatus() == 0) {
                int count = countReply.getCount();
                startProgress("正在下载账号", new AccountDownloadTask(this, count, listOnly));
            } else {
                NetworkClient.disconnect();
                showDialog("下载失败!", DialogCallback.errorIcon, "确认", null, new DialogCallback());
            }
        } catch (Exception e) {
            NetworkClient.disconnect();
            showDialog("下载失败!", DialogCallback.errorIcon, "确认", null, new DialogCallback());
        }
    }

    /**
     * Sends accountDraft as a new account; on status 0 a copy of the draft is appended to
     * accountsData, so later edits to the draft do not alter the list entry.
     */
    private boolean uploadAccount() {
        boolean result = false;
        try {
            NetworkClient.send(new AddAccountRequest(this.accountDraft.toBytes()));
            ResponseHeader responseHeader = NetworkClient.receiveHeader();
            if (new StatusReply(NetworkClient.readBytes(responseHeader.length - 12)).getStatus() != 0) {
                result = false;
            } else {
                result = true;
                this.accountsData.addElement(this.accountDraft.copy());
            }
        } catch (Exception e) {
            NetworkClient.disconnect();
        }
        return result;
    }

    /**
     * Sends accountDraft as an update and, on status 0, overwrites the row at accountListView's
     * selected index with a copy of the draft, so the selection must still be on the edited
     * account.
     */
    private boolean updateAccount() {
        boolean result = false;
        try {
            NetworkClient.send(new UpdateAccountRequest(this.accountDraft.toBytes()));
            ResponseHeader responseHeader = NetworkClient.receiveHeader();
            if (new StatusReply(NetworkClient.readBytes(responseHeader.length - 12)).getStatus() != 0) {
                result = false;
            } else {
                result = true;
                this.accountsData.setElementAt(this.accountDraft.copy(), this.accountListView.getSelectedIndex());
            }
        } catch (Exception e) {
            NetworkClient.disconnect();
        }
        return result;
    }

    /**
     * Deletes one stored account by name; true only on status 0, and any exception disconnects.
     */
    private static boolean deleteAccountOnServer(String name) {
        boolean result = false;
        try {
            NetworkClient.send(new DeleteAccountRequest(name));
            ResponseHeader responseHeader = NetworkClient.receiveHeader();
            StatusReply statusReply = new StatusReply(NetworkClient.readBytes(responseHeader.length - 12));
            if (statusReply.getStatus() != 0) {
                result = false;
            } else {
                result = true;
            }
        } catch (Exception e) {
            NetworkClient.disconnect();
        }
        return result;
    }

    /**
     * Saves the account editor. A null name is refused with a dialog. Screen 10 uploads a new
     * account once its name differs from every name in accountsData; screen 11 sends an update;
     * any other screenId does nothing.
     */
    public final void saveAccount() {
        if (this.accountDraft.name == null) {
            showDialog("账号名不能为空!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
        } else if (this.screenId == 10) {
            // Names are compared with equals, so the duplicate check is case-sensitive; a match
            // shows 账号名重名 and returns before any upload.
            for (int i = 0; i < this.accountsData.size(); i++) {
                if (this.accountDraft.name.equals(((StoredAccount) this.accountsData.elementAt(i)).name)) {
                    showDialog("账号名重名!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
                    return;
                }
            }
            runTask(new AccountUploadTask(this, "正在上传账号..."));
        } else if (this.screenId == 11) {
            runTask(new AccountUpdateTask(this, "正在更新账号..."));
        }
    }

    /**
     * Returns the contacts of one group and records them in currentContacts. A null filter or 全部
     * returns AppState.contacts itself, so later removals affect the master list; other filters
     * build a new Vector.
     */
    public final Vector filterContactsByGroup(String filter) {
        Vector result = new Vector();
        if (filter == null || filter.equals("全部")) {
            this.currentContacts = AppState.contacts;
            return AppState.contacts;
        }
        for (int i = 0; i < AppState.contacts.size(); i++) {
            ContactInfo contact = (ContactInfo) AppState.contacts.elementAt(i);
            // Contacts whose group is null match no named group and appear only under 全部.
            if (contact.group != null && contact.group.equals(filter)) {
                result.addElement(contact);
            }
        }
        this.currentContacts = result;
        return result;
    }

    /**
     * Returns the group names after element 0 of AppState.groups, which buildGroupItems also skips
     * in favour of its own 全部 entry. With only one element it returns null, so callers must handle
     * an empty choice.
     */
    public static String[] getGroupNames() {
        String[] names = null;
        int len = AppState.groups.size() - 1;
        if (len == 0) {
            return null;
        }
        names = new String[len];
        for (int i = 1; i < AppState.groups.size(); i++) {
            names[i - 1] = (String) AppState.groups.elementAt(i);
        }
        return names;
    }

    /**
     * Collects contacts whose name or first mobile number contains the keyword. Contacts missing
     * either value are skipped. Returns null for a null keyword or no match, and only a non-empty
     * result replaces currentContacts.
     */
    public final Vector searchContacts(String keyword) {
        if (keyword == null) {
            return null;
        }
        Vector result = new Vector();
        for (int i = 0; i < AppState.contacts.size(); i++) {
            if (!(((ContactInfo) AppState.contacts.elementAt(i)).name == null || ((ContactInfo) AppState.contacts.elementAt(i)).mobile1 == null)) {
                String name = ((ContactInfo) AppState.contacts.elementAt(i)).name;
                String mobile = ((ContactInfo) AppState.contacts.elementAt(i)).mobile1;
                if ((name == null || name.indexOf(keyword) == -1) && (name == null || mobile.indexOf(keyword) == -1)) {
                    continue;
                } else {
                    result.addElement(AppState.contacts.elementAt(i));
                }
            }
        }
        if (result.size() == 0) {
            return null;
        }
        this.currentContacts = result;
        return result;
    }

    /**
     * Builds the group manager rows: 全部 with the total contact count, then one row for each group
     * after element 0 with the number of contacts in it. With 10 contacts, 3 of them in group A,
     * the rows read 全部 10 then A 3.
     */
    public final Vector buildGroupItems() {
        Vector groups = new Vector();
        GroupItem allContacts = new GroupItem(this);
        allContacts.name = "全部";
        allContacts.count = String.valueOf(AppState.contacts.size());
        groups.addElement(allContacts);
        for (int i = 1; i < AppState.groups.size(); i++) {
            GroupItem item = new GroupItem(this);
            item.name = (String) AppState.groups.elementAt(i);
            int count = 0;
            for (int j = 0; j < AppState.contacts.size(); j++) {
                String group = ((ContactInfo) AppState.contacts.elementAt(j)).group;
                if (group != null && group.equals(item.name)) {
                    count++;
                }
            }
            item.count = String.valueOf(count);
            groups.addElement(item);
        }
        return groups;
    }

    /**
     * Turns a field map into the nine values of the basic tab, in the same order as contactLabels;
     * a label missing from the map gives a null value.
     */
    public static String[] extractContactFields(Hashtable fields) {
        String[] values = new String[9];
        values[0] = (String) fields.get("姓名:");
        values[1] = (String) fields.get("手机号码1:");
        values[2] = (String) fields.get("办公号码1:");
        values[3] = (String) fields.get("家庭电话:");
        values[4] = (String) fields.get("昵称:");
        values[5] = (String) fields.get("图片:");
        values[6] = (String) fields.get("铃声:");
        values[7] = (String) fields.get("E-Mail:");
        values[8] = (String) fields.get("分组:");
        return values;
    }

    /**
     * Static accessors and mutators from here on take the canvas as their first argument, giving
     * helper classes in this package access to its private fields.
     */
    static Widget[] getMainMenuItems(MainCanvas mainCanvas) {
        return mainCanvas.mainMenuItems;
    }

    static boolean fetchProfileOf(MainCanvas mainCanvas) {
        return fetchProfile();
    }

    static int getScreenId(MainCanvas mainCanvas) {
        return mainCanvas.screenId;
    }

    static boolean isLoginShown(MainCanvas mainCanvas) {
        return mainCanvas.loginShown;
    }

    static Image[] getMenuIcons(MainCanvas mainCanvas) {
        return mainCanvas.menuIcons;
    }

    /**
     * Rebuilds the screen stored in screenId. Contact list, check list, storage menu, account
     * manager and account editor are shown again without animation. Screens 2, 3, 4, 6, 8 and any
     * unknown number fall back to the main menu. The login widgets are then cleared.
     */
    static void restoreScreen(MainCanvas mainCanvas) {
        switch (mainCanvas.screenId) {
            case 1:
                mainCanvas.showContactList(false);
                break;
            case 3:
            case 4:
            case 6:
            default:
                mainCanvas.showMainMenu(4);
                break;
            case 5:
                mainCanvas.showCheckedContacts(false);
                break;
            case 7:
                mainCanvas.showStorageMenu(false);
                break;
            case 8:
                mainCanvas.showMainMenu(4);
                break;
            case 9:
                mainCanvas.showAccountManager(false);
                break;
            case 10:
            case 11:
                mainCanvas.showAccountEditor(false);
                break;
        }
        mainCanvas.releaseLogin();
    }

    static Widget[] getLoginItems(MainCanvas mainCanvas) {
        return mainCanvas.loginItems;
    }

    static Widget[] getRegisterItems(MainCanvas mainCanvas) {
        return mainCanvas.registerItems;
    }

    static ScrollList getContactList(MainCanvas mainCanvas) {
        return mainCanvas.contactList;
    }

    /**
     * Stores the contact that the next showContactDetail will load, and returns it so the call can
     * be used inside an expression.
     */
    static ContactInfo setSelectedContact(MainCanvas mainCanvas, ContactInfo contact) {
        mainCanvas.selectedContact = contact;
        return contact;
    }

    static Vector getCurrentContacts(MainCanvas mainCanvas) {
        return mainCanvas.currentContacts;
    }

    static ContactInfo getSelectedContact(MainCanvas mainCanvas) {
        return mainCanvas.selectedContact;
    }

    static ContactCheckListRenderer getCheckList(MainCanvas mainCanvas) {
        return mainCanvas.checkList;
    }

    /**
     * Replaces the pending names list and returns it, so a helper can assign and use the value in
     * one expression.
     */
    static Vector setPendingList(MainCanvas mainCanvas, Vector names) {
        mainCanvas.pendingList = names;
        return names;
    }

    static Vector getPendingList(MainCanvas mainCanvas) {
        return mainCanvas.pendingList;
    }

    static TabBar getGroupTabs(MainCanvas mainCanvas) {
        return mainCanvas.groupTabs;
    }

    static InputField getSearchField(MainCanvas mainCanvas) {
        return mainCanvas.searchField;
    }

    static TextInputBox getTextInput(MainCanvas mainCanvas) {
        return mainCanvas.textInput;
    }

    static ScrollList getGroupList(MainCanvas mainCanvas) {
        return mainCanvas.groupList;
    }

    static TabBar getDetailTabView(MainCanvas mainCanvas) {
        return mainCanvas.detailTabView;
    }

    static PagedTextBox getDetailScroll(MainCanvas mainCanvas) {
        return mainCanvas.detailScroll;
    }

    static ListView getDetailForm(MainCanvas mainCanvas) {
        return mainCanvas.detailForm;
    }

    static String[] getContactLabels(MainCanvas mainCanvas) {
        return mainCanvas.contactLabels;
    }

    static Hashtable getContactFields(MainCanvas mainCanvas) {
        return mainCanvas.contactFields;
    }

    static String[] getContactExtraLabels(MainCanvas mainCanvas) {
        return mainCanvas.contactExtraLabels;
    }

    static void drawWidgetsOf(MainCanvas mainCanvas) {
        mainCanvas.drawWidgets();
    }

    static void flushWidgetsOf(MainCanvas mainCanvas) {
        mainCanvas.flushWidgets();
    }

    static Image getManIcon(MainCanvas mainCanvas) {
        return mainCanvas.manIcon;
    }

    static Image getWomanIcon(MainCanvas mainCanvas) {
        return mainCanvas.womanIcon;
    }

    static Button getSearchButton(MainCanvas mainCanvas) {
        return mainCanvas.searchButton;
    }

    /**
     * Input length limit for a contact field label. Example: 手机号码1: gives 15 and 铃声: gives 130;
     * labels not listed here, such as 图片: and 分组:, give 0.
     */
    static int maxFieldLength(MainCanvas mainCanvas, String label) {
        int maxLength = 0;
        if (label.equals("姓名:")) {
            maxLength = 25;
        } else if (label.equals("手机号码1:")) {
            maxLength = 15;
        } else if (label.equals("办公号码1:")) {
            maxLength = 11;
        } else if (label.equals("家庭电话:")) {
            maxLength = 11;
        } else if (label.equals("昵称:")) {
            maxLength = 10;
        } else if (label.equals("铃声:")) {
            maxLength = 130;
        } else if (label.equals("E-Mail:")) {
            maxLength = 25;
        } else if (label.equals("职位:")) {
            maxLength = 25;
        } else if (label.equals("手机号码2:")) {
            maxLength = 15;
        } else if (label.equals("手机号码3:")) {
            maxLength = 15;
        } else if (label.equals("办公号码2:")) {
            maxLength = 11;
        } else if (label.equals("办公号码3:")) {
            maxLength = 11;
        } else if (label.equals("传真:")) {
            maxLength = 11;
        } else if (label.equals("公司名称:")) {
            maxLength = 25;
        } else if (label.equals("邮编:")) {
            maxLength = 10;
        } else if (label.equals("公司网站:")) {
            maxLength = 25;
        } else if (label.equals("工作地址:")) {
            maxLength = 25;
        } else if (label.equals("家庭地址:")) {
            maxLength = 25;
        } else if (label.equals("生日:")) {
            maxLength = 10;
        } else if (label.equals("周年纪念:")) {
            maxLength = 10;
        } else if (label.equals("身份证:")) {
            maxLength = 15;
        } else if (label.equals("银行账号1:")) {
            maxLength = 25;
        } else if (label.equals("银行账号2:")) {
            maxLength = 25;
        } else if (label.equals("银行账号3:")) {
            maxLength = 25;
        } else if (label.equals("银行账号4:")) {
            maxLength = 25;
        } else if (label.equals("银行账号5:")) {
            maxLength = 25;
        } else if (label.equals("客户ID:")) {
            maxLength = 10;
        } else if (label.equals("QQ:")) {
            maxLength = 10;
        } else if (label.equals("MSN:")) {
            maxLength = 20;
        } else if (label.equals("ICQ:")) {
            maxLength = 10;
        }
        return maxLength;
    }

    static Image getCloseIcon(MainCanvas mainCanvas) {
        return mainCanvas.closeIcon;
    }

    /**
     * Clears the canvas's field map and returns null.
     */
    static Hashtable clearContactFields(MainCanvas mainCanvas, Hashtable h) {
        mainCanvas.contactFields = null;
        return null;
    }

    static ContactInfo setNewContact(MainCanvas mainCanvas, ContactInfo newContact) {
        mainCanvas.newContact = newContact;
        return newContact;
    }

    static ContactInfo getNewContact(MainCanvas mainCanvas) {
        return mainCanvas.newContact;
    }

    /**
     * Clears the search-screen widget array and returns null; clearGroupItems does the same for
     * the group manager.
     */
    static Widget[] clearSearchItems(MainCanvas mainCanvas, Widget[] h) {
        mainCanvas.searchItems = null;
        return null;
    }

    static Widget[] clearGroupItems(MainCanvas mainCanvas, Widget[] h) {
        mainCanvas.groupItems = null;
        return null;
    }

    static Image getStorageMenuIcon(MainCanvas mainCanvas) {
        return mainCanvas.storageMenuIcon;
    }

    static boolean fetchStatisticsOf(MainCanvas mainCanvas) {
        return fetchStatistics();
    }

    static ScrollList getStorageMenuList(MainCanvas mainCanvas) {
        return mainCanvas.storageMenuList;
    }

    static Button getChangePwdButton(MainCanvas mainCanvas) {
        return mainCanvas.changePwdButton;
    }

    static Button getRechargeButton(MainCanvas mainCanvas) {
        return mainCanvas.rechargeButton;
    }

    static InputField getNewPwdField(MainCanvas mainCanvas) {
        return mainCanvas.newPwdField;
    }

    static InputField getRepeatPwdField(MainCanvas mainCanvas) {
        return mainCanvas.repeatPwdField;
    }

    static InputField getOldPwdField(MainCanvas mainCanvas) {
        return mainCanvas.oldPwdField;
    }

    static Button getSubmitButton(MainCanvas mainCanvas) {
        return mainCanvas.submitButton;
    }

    static Button getResetButton(MainCanvas mainCanvas) {
        return mainCanvas.resetButton;
    }

    static Image getAccountIcon(MainCanvas mainCanvas) {
        return mainCanvas.accountIcon;
    }

    static Vector getAccountsData(MainCanvas mainCanvas) {
        return mainCanvas.accountsData;
    }

    /**
     * Sets the screen number and returns it; helpers use this to mark the account editor as 10
     * (new) or 11 (edit) before saving.
     */
    static int setScreenId(MainCanvas mainCanvas, int screenId) {
        mainCanvas.screenId = screenId;
        return screenId;
    }

    /**
     * Sets the account that showAccountEditor displays and that uploadAccount and updateAccount
     * send.
     */
    static StoredAccount setAccountDraft(MainCanvas mainCanvas, StoredAccount accountDraft) {
        mainCanvas.accountDraft = accountDraft;
        return accountDraft;
    }

    static ScrollList getAccountMenuList(MainCanvas mainCanvas) {
        return mainCanvas.accountMenuList;
    }

    static StoredAccount setEditingAccount(MainCanvas mainCanvas, StoredAccount editingAccount) {
        mainCanvas.editingAccount = editingAccount;
        return editingAccount;
    }

    static AccountListRenderer getAccountListView(MainCanvas mainCanvas) {
        return mainCanvas.accountListView;
    }

    static StoredAccount getEditingAccount(MainCanvas mainCanvas) {
        return mainCanvas.editingAccount;
    }

    static String setPendingName(MainCanvas mainCanvas, String name) {
        mainCanvas.pendingName = name;
        return name;
    }

    static StoredAccount getAccountDraft(MainCanvas mainCanvas) {
        return mainCanvas.accountDraft;
    }

    static boolean deleteAccountOnServerOf(MainCanvas mainCanvas, String name) {
        return deleteAccountOnServer(name);
    }

    static TabBar getAccountDetailView(MainCanvas mainCanvas) {
        return mainCanvas.accountDetailView;
    }

    static PagedTextBox getAccountDetailScroll(MainCanvas mainCanvas) {
        return mainCanvas.accountDetailScroll;
    }

    static ListView getAccountDetailForm(MainCanvas mainCanvas) {
        return mainCanvas.accountDetailForm;
    }

    /**
     * Walks through the SMS messages still to send, from index smsTotal - smsRemaining up to
     * smsTotal. Each step shows a confirmation dialog with the prompt and a 1-based message
     * number. With total 3 and 2 remaining, it prompts for messages 2 and 3, then shows the
     * success dialog.
     */
    static void confirmSmsSending(MainCanvas mainCanvas, int totalCount) {
        int i = AppState.smsTotal - AppState.smsRemaining;
        while (i < AppState.smsTotal) {
        	// The message number is i + 1, so the first confirmation of a fresh run reads 第1条.
        	String msg=AppState.smsPrompt + "请确认发送"+"第"+( i+1)+"条."; 
            mainCanvas.showDialog(msg, DialogCallback.warningIcon, "确定", "取消", new SmsConfirmAction(mainCanvas));
            // blocks until the confirmation dialog releases the lock
            synchronized ("lock") {
                try {
                    "lock".wait();
                } catch (Exception e) {
                	
                }
            }
            // The count goes up after the wait returns, whichever button was pressed in the
            // dialog.
            i++;
        }
        // After the last confirmation a success dialog opens page 0 through OpenPageByIndexAction.
        mainCanvas.showDialog("发送成功!", DialogCallback.infoIcon, "确定", (String) null, new OpenPageByIndexAction(mainCanvas, 0));
    }

    static boolean deleteContactsOnServerOf(MainCanvas mainCanvas, Vector names) {
        return deleteContactsOnServer(names);
    }

    static boolean uploadAccountOf(MainCanvas mainCanvas) {
        return mainCanvas.uploadAccount();
    }

    static String getPendingName(MainCanvas mainCanvas) {
        return mainCanvas.pendingName;
    }

    static boolean updateAccountOf(MainCanvas mainCanvas) {
        return mainCanvas.updateAccount();
    }

    /**
     * Sends one text SMS to AppState.smsNumber whose body is AppState.smsText followed by -6-J; a
     * body of X becomes X-6-J. An IOException from opening or sending goes to the caller.
     */
    static void sendSmsRegistration(MainCanvas mainCanvas) throws IOException {
        String address = "sms://" + AppState.smsNumber;
        String payload = AppState.smsText + '-' + "6" + '-' + "J";
        MessageConnection client = (MessageConnection) Connector.open(address);
        try {
            TextMessage msg = (TextMessage) client.newMessage("text");
            msg.setPayloadText(payload);
            client.send(msg);
        } finally {
            client.close();
        }
    }

    static Image getFullBoxIcon(MainCanvas mainCanvas) {
        return mainCanvas.fullBoxIcon;
    }

    static Image getEmptyBoxIcon(MainCanvas mainCanvas) {
        return mainCanvas.emptyBoxIcon;
    }
}
