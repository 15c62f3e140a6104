package misp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.pim.PIM;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import unnamed.AppState;
import unnamed.ContactInfo;
import unnamed.FormCanvas;
import unnamed.ScrollList;
import unnamed.Storage;

public class ContactBookTest {
    @Rule
    public final Timeout timeout = Timeout.seconds(120); // a program that hangs fails the test

    // ---- jobs ----

    @Test
    public void contactListShowsStoredContactsWithGroupTabs() throws Exception {
        store(new String[][] {{"列表甲", "13910000001", "亲友L"}, {"列表乙", "13910000002", null}});
        AppState.load(); // as at a restart of the program
        MainCanvas main = openContacts();
        assertEquals("联系人", title());
        assertTrue(names(MainCanvas.getContactList(main)).contains("列表甲"));
        assertTrue(names(MainCanvas.getContactList(main)).contains("列表乙"));
        assertEquals("全部", MainCanvas.getGroupTabs(main).getSelectedTab());
        tab(main, "亲友L");
        assertTrue(names(MainCanvas.getContactList(main)).contains("列表甲"));
        assertFalse(names(MainCanvas.getContactList(main)).contains("列表乙"));
        Phone.key(Phone.RIGHT_SOFT);
        assertEquals("通讯录", Phone.label(Phone.focused()));
    }

    @Test
    public void viewAndEditContact() throws Exception {
        store(new String[][] {{"查看甲", "13920000001", null}});
        AppState.load();
        MainCanvas main = openContacts();
        select(main, "查看甲");
        menu(0); // 查看
        assertEquals("联系人详细资料", title());
        assertEquals("基本", MainCanvas.getDetailTabView(main).getSelectedTab());
        assertEquals("姓名:", MainCanvas.getDetailForm(main).getSelectedItem());
        assertEquals("查看甲", MainCanvas.getDetailForm(main).getSelectedValue());
        Phone.key(Phone.DOWN); // 手机号码1
        Phone.press(Phone.FIRE);
        answer("13920000009");
        assertEquals("13920000009", MainCanvas.getDetailForm(main).getSelectedValue());
        Phone.key(Phone.LEFT_SOFT); // 保存
        assertEquals("联系人", title());
        assertEquals("13920000009", find(Storage.loadAll(), "查看甲").mobile1);
    }

    @Test
    public void addContact() throws Exception {
        MainCanvas main = openContacts();
        menu(1); // 添加
        assertEquals("新增联系人界面", title());
        Phone.press(Phone.FIRE);
        answer("新增甲");
        Phone.key(Phone.DOWN);
        Phone.press(Phone.FIRE);
        answer("13930000001");
        Phone.key(Phone.LEFT_SOFT); // 保存
        assertEquals("联系人", title());
        assertTrue(names(MainCanvas.getContactList(main)).contains("新增甲"));
        assertEquals("13930000001", find(Storage.loadAll(), "新增甲").mobile1);
    }

    @Test
    public void deleteContact() throws Exception {
        store(new String[][] {{"删除甲", "13940000001", null}});
        AppState.load();
        MainCanvas main = openContacts();
        select(main, "删除甲");
        menu(2); // 删除
        assertEquals("确认删除本地吗?", Phone.dialog());
        Phone.key(Phone.LEFT_SOFT);
        assertEquals("删除本地成功!", Phone.dialog());
        Phone.key(Phone.LEFT_SOFT);
        assertFalse(names(MainCanvas.getContactList(main)).contains("删除甲"));
        assertNull(find(Storage.loadAll(), "删除甲"));
    }

    @Test
    public void searchFromContactScreenAndDeleteFound() throws Exception {
        store(new String[][] {{"搜索甲", "13950000001", null}});
        AppState.load();
        MainCanvas main = openContacts();
        Phone.key('*'); // the search field
        Phone.key(Phone.FIRE);
        answer("1395000000");
        Phone.key(Phone.RIGHT); // 搜
        Phone.key(Phone.FIRE);
        assertEquals("联系人搜索界面", title());
        assertEquals("[搜索甲]", names(MainCanvas.getContactList(main)).toString());
        menu(1); // 删除
        assertEquals("确认删除本地吗?", Phone.dialog());
        Phone.key(Phone.LEFT_SOFT);
        assertEquals("删除本地成功!", Phone.dialog());
        Phone.key(Phone.LEFT_SOFT);
        assertNull(find(Storage.loadAll(), "搜索甲"));
        Phone.key(Phone.RIGHT_SOFT); // 返回
        assertEquals("联系人", title());
    }

    @Test
    public void groupsAddRenameDelete() throws Exception {
        store(new String[][] {{"分组甲", "13960000001", "旧组G"}});
        AppState.load();
        MainCanvas main = openContacts();
        menu(5); // 分组管理
        ScrollList groups = MainCanvas.getGroupList(main);
        assertEquals("1", group(groups, "旧组G").count);
        menuNoWait(0); // 添加
        answer("新组G");
        assertTrue(Storage.getCategories().contains("新组G"));
        for (int i = 0; i < 20 && !"旧组G".equals(AppState.groups.elementAt(groups.getSelectedIndex())); i++) {
            Phone.key(Phone.DOWN);
        }
        menuNoWait(1); // 编辑
        answer("改组G");
        assertEquals("改组G", find(Storage.loadAll(), "分组甲").group);
        assertEquals("1", group(groups, "改组G").count);
        menu(2); // 删除
        assertFalse(Storage.getCategories().contains("改组G"));
        assertNull(find(Storage.loadAll(), "分组甲").group);
        Phone.key(Phone.RIGHT_SOFT); // 返回
        assertEquals("联系人", title());
    }

    @Test
    public void tagsAndDeleteTagged() throws Exception {
        store(new String[][] {{"标记甲", "13970000001", "标记组T"}, {"标记乙", "13970000002", "标记组T"}});
        AppState.load();
        MainCanvas main = openContacts();
        tab(main, "标记组T");
        menu(3); // 勾选联系人
        assertEquals("联系人勾选界面", title());
        menu(1); // 标记全部
        assertTrue(find(AppState.contacts, "标记甲").flagged && find(AppState.contacts, "标记乙").flagged);
        menu(2); // 取消标记
        assertFalse(find(AppState.contacts, "标记甲").flagged || find(AppState.contacts, "标记乙").flagged);
        menu(0); // 标记 (the first)
        menu(3); // 删除标记
        assertEquals("已成功删除1个联系人!", Phone.dialog());
        Phone.key(Phone.LEFT_SOFT);
        assertEquals(1, names(MainCanvas.getCheckList(main)).size());
        Vector stored = Storage.loadAll();
        assertEquals(1, (find(stored, "标记甲") == null ? 0 : 1) + (find(stored, "标记乙") == null ? 0 : 1));
    }

    @Test
    public void tagScreenChangesTheListAndTheHighlightedContactOpens() throws Exception {
        store(new String[][] {{"回看甲", "13970000011", "回看组R"}, {"回看乙", "13970000012", "回看组R"}, {"回看丙", "13970000013", null}});
        AppState.load();
        MainCanvas main = openContacts();
        tab(main, "全部");
        Phone.key(Phone.DOWN);
        Phone.key(Phone.DOWN); // the 3rd row
        menu(3); // 勾选联系人
        tab(main, "回看组R"); // 2 contacts
        Phone.key(Phone.RIGHT_SOFT); // 返回
        Vector group = names(MainCanvas.getContactList(main));
        menu(0); // 查看
        assertEquals(group.elementAt(0), MainCanvas.getDetailForm(main).getSelectedValue());
        Phone.key(Phone.RIGHT_SOFT); // 返回
        Phone.key(Phone.DOWN); // the last row
        menu(3); // 勾选联系人
        menu(0); // 标记 (the first)
        menu(3); // 删除标记
        Phone.key(Phone.LEFT_SOFT);
        Phone.key(Phone.RIGHT_SOFT); // 返回
        menu(0); // 查看
        assertEquals(group.elementAt(1), MainCanvas.getDetailForm(main).getSelectedValue());
    }

    @Test
    public void callAsksThePhoneToDial() throws Exception {
        store(new String[][] {{"拨打甲", "13980000001", null}});
        AppState.load();
        MainCanvas main = openContacts();
        select(main, "拨打甲");
        Phone.requests.removeAllElements();
        menu(6); // 高级功能
        Phone.key(Phone.LEFT_SOFT); // 拨打电话
        assertEquals("[tel:13980000001]", Phone.requests.toString());
    }

    @Test
    public void importAskedOnFirstEntry() throws Exception {
        PIM.clearContacts();
        PIM.addContact("导入甲", "13990000001");
        MainCanvas main = home();
        AppState.askImport = true; // not yet asked
        Phone.key(Phone.FIRE);
        assertEquals("是否导入本地联系人?", Phone.dialog());
        Phone.key(Phone.LEFT_SOFT); // 确认
        assertEquals("成功导入1个联系人!", Phone.dialog());
        Phone.key(Phone.LEFT_SOFT);
        assertEquals("联系人", title());
        assertTrue(names(MainCanvas.getContactList(main)).contains("导入甲"));
        assertEquals("13990000001", find(Storage.loadAll(), "导入甲").mobile1);
    }

    @Test
    public void restoreWritesTheAddressBook() throws Exception {
        store(new String[][] {{"还原甲", "13900000011", null}});
        AppState.load();
        PIM.clearContacts();
        openContacts();
        menu(6); // 高级功能
        System.clearProperty("microedition.pim.version"); // no address book: 还原 is not ready
        int listH = ((Integer) Phone.field("listH")).intValue();
        java.lang.reflect.Method tap = FormCanvas.class.getDeclaredMethod("pointerPressed", new Class[] {int.class, int.class});
        tap.setAccessible(true);
        tap.invoke(Phone.canvas, new Object[] {new Integer(((Integer) Phone.field("childItemsX")).intValue() + 20),
                new Integer(((Integer) Phone.field("childItemsY")).intValue() + listH * 3 / 2)}); // taps 还原 while 拨打电话 is highlighted
        Phone.settle();
        System.setProperty("microedition.pim.version", "1.0");
        assertNull(Phone.dialog());
        Phone.key(Phone.LEFT_SOFT); // 还原至本地名片夹
        assertEquals("还原成功!", Phone.dialog());
        Phone.key(Phone.LEFT_SOFT);
        int n = 0;
        for (int i = 0; i < AppState.contacts.size(); i++) {
            ContactInfo c = (ContactInfo) AppState.contacts.elementAt(i);
            n += c.name != null && c.mobile1 != null ? 1 : 0;
        }
        home();
        Phone.key(Phone.DOWN); // 名片储存
        Phone.key(Phone.FIRE);
        for (int i = 0; i < 4; i++) {
            Phone.key(Phone.DOWN);
        }
        Phone.key(Phone.LEFT_SOFT); // 导入手机本地联系人
        assertEquals("成功导入" + n + "个联系人!", Phone.dialog());
        Phone.key(Phone.LEFT_SOFT);
        Vector stored = Storage.loadAll();
        stored.removeElement(find(stored, "还原甲"));
        assertEquals("13900000011", find(stored, "还原甲").mobile1);
    }

    // ---- rules and branches ----

    @Test
    public void detailTabsAndBackAsksToSave() throws Exception {
        store(new String[][] {{"详细甲", "13920000011", null}});
        AppState.load();
        MainCanvas main = openContacts();
        select(main, "详细甲");
        menu(0); // 查看
        Phone.key(Phone.RIGHT);
        assertEquals("详细", MainCanvas.getDetailTabView(main).getSelectedTab());
        assertEquals("职位:", MainCanvas.getDetailForm(main).getSelectedItem());
        Phone.key(Phone.RIGHT);
        assertEquals("备注", MainCanvas.getDetailTabView(main).getSelectedTab());
        Phone.key(Phone.FIRE);
        answer("老朋友");
        Phone.key(Phone.RIGHT_SOFT); // 返回
        assertEquals("已修改,是否保存?", Phone.dialog());
        Phone.key(Phone.LEFT_SOFT); // 确定
        assertEquals("联系人", title());
        assertEquals("老朋友", find(Storage.loadAll(), "详细甲").remark);
        select(main, "详细甲");
        menu(0); // 查看 again: the tabs start at 基本 and move on
        assertEquals("基本", MainCanvas.getDetailTabView(main).getSelectedTab());
        Phone.key(Phone.RIGHT);
        assertEquals("详细", MainCanvas.getDetailTabView(main).getSelectedTab());
    }

    @Test
    public void groupFieldIsPickedFromTheGroups() throws Exception {
        store(new String[][] {{"选组甲", "13920000021", null}, {"选组乙", "13920000022", "选组G"}});
        AppState.load();
        MainCanvas main = openContacts();
        select(main, "选组甲");
        menu(0); // 查看
        for (int i = 0; i < 20 && !"分组:".equals(MainCanvas.getDetailForm(main).getSelectedItem()); i++) {
            Phone.key(Phone.DOWN);
        }
        Phone.key(Phone.FIRE);
        for (int i = 0; i < 20 && !"选组G".equals(main.getCurrentListItem()); i++) {
            Phone.key(Phone.DOWN);
        }
        Phone.key(Phone.LEFT_SOFT);
        assertEquals("选组G", MainCanvas.getDetailForm(main).getSelectedValue());
        Phone.key(Phone.LEFT_SOFT); // 保存
        assertEquals("选组G", find(Storage.loadAll(), "选组甲").group);
    }

    @Test
    public void newContactWithoutMobileIsRefused() throws Exception {
        openContacts();
        menu(1); // 添加
        Phone.press(Phone.FIRE);
        answer("无号甲");
        Phone.key(Phone.LEFT_SOFT); // 保存
        assertEquals("联系人姓名和手机号码1不能为空!", Phone.dialog());
        Phone.key(Phone.LEFT_SOFT);
        assertNull(find(Storage.loadAll(), "无号甲"));
    }

    @Test
    public void editOnGroupTabShowsInTheList() throws Exception {
        store(new String[][] {{"组编甲", "13920000031", "组编G"}});
        AppState.load();
        MainCanvas main = openContacts();
        tab(main, "组编G");
        select(main, "组编甲");
        menu(0); // 查看
        Phone.key(Phone.DOWN);
        Phone.press(Phone.FIRE);
        answer("13920000039");
        Phone.key(Phone.LEFT_SOFT); // 保存
        assertEquals("13920000039", find(MainCanvas.getCurrentContacts(main), "组编甲").mobile1);
        for (int i = 0; i < 20 && !"全部".equals(MainCanvas.getGroupTabs(main).getSelectedTab()); i++) {
            Phone.key(Phone.LEFT);
        }
        assertEquals("13920000039", find(MainCanvas.getCurrentContacts(main), "组编甲").mobile1);
    }

    @Test
    public void mainMenuSearchMessagesAndEditFound() throws Exception {
        store(new String[][] {{"主搜甲", "13950000011", null}});
        AppState.load();
        MainCanvas main = home();
        Phone.key('*'); // the search field
        Phone.key(Phone.RIGHT); // 搜
        Phone.key(Phone.FIRE);
        assertEquals("请输入搜索关键字!", Phone.dialog());
        Phone.key(Phone.LEFT_SOFT);
        ((unnamed.InputField) MainCanvas.getMainMenuItems(main)[9]).setText("无此人");
        Phone.key(Phone.FIRE);
        assertEquals("无搜索联系人", Phone.dialog());
        Phone.key(Phone.LEFT_SOFT);
        ((unnamed.InputField) MainCanvas.getMainMenuItems(main)[9]).setText("主搜");
        Phone.key(Phone.FIRE);
        assertEquals("[主搜甲]", names(MainCanvas.getContactList(main)).toString());
        menu(0); // 编辑
        assertEquals("联系人详细资料", title());
        assertEquals("主搜甲", MainCanvas.getDetailForm(main).getSelectedValue());
    }

    // ---- helpers ----

    private static String title() throws Exception {
        return (String) Phone.field("title");
    }

    /** Waits for the TextBox on screen, types text and presses its 确认. */
    private static void answer(String text) throws Exception {
        Displayable d = null;
        for (int i = 0; i < 100 && !((d = Phone.current()) instanceof TextBox); i++) {
            Thread.sleep(50);
        }
        TextBox box = (TextBox) d;
        box.setString(text);
        java.lang.reflect.Method gc = Displayable.class.getDeclaredMethod("getCommands", new Class[0]);
        gc.setAccessible(true);
        Vector commands = (Vector) gc.invoke(box, new Object[0]);
        java.lang.reflect.Field lf = Displayable.class.getDeclaredField("listener");
        lf.setAccessible(true);
        for (int i = 0; i < commands.size(); i++) {
            Command c = (Command) commands.elementAt(i);
            if (c.getLabel().equals("确认")) {
                ((CommandListener) lf.get(box)).commandAction(c, box);
            }
        }
        Phone.settle();
    }

    /** Opens the menu of the screen and picks its item i. */
    private static void menu(int i) throws Exception {
        menuNoWait(i);
        Phone.settle();
    }

    /** As menu(i), for an item whose worker waits in a TextBox. */
    private static void menuNoWait(int i) throws Exception {
        Phone.key(Phone.LEFT_SOFT);
        for (int k = 0; k < i; k++) {
            Phone.key(Phone.DOWN);
        }
        Phone.press(Phone.LEFT_SOFT);
    }

    /** Main menu, no dialog, no menu, contact module released. */
    private static MainCanvas home() throws Exception {
        MainCanvas main = Phone.start();
        for (int i = 0; i < 10; i++) {
            int state = ((Integer) Phone.field("state")).intValue();
            if (state == 2) {
                break;
            }
            if (state == 3 && Phone.field("rightLabel") == null) {
                Phone.key(Phone.LEFT_SOFT);
            } else {
                Phone.key(Phone.RIGHT_SOFT);
            }
        }
        AppState.connected = false; // the jobs of a user who is not logged in
        main.showMainMenu(0);
        main.releaseContactModule();
        Phone.settle();
        return main;
    }

    /** 通讯录 from the main menu, without the import question. */
    private static MainCanvas openContacts() throws Exception {
        MainCanvas main = home();
        AppState.askImport = false;
        Phone.key(Phone.FIRE);
        return main;
    }

    /** Moves the contact list's group tabs (the RIGHT key moves them on) to the tab. */
    private static void tab(MainCanvas main, String name) throws Exception {
        for (int i = 0; i < 20 && !name.equals(MainCanvas.getGroupTabs(main).getSelectedTab()); i++) {
            Phone.key(Phone.RIGHT);
        }
        assertEquals(name, MainCanvas.getGroupTabs(main).getSelectedTab());
    }

    private static void select(MainCanvas main, String name) throws Exception {
        ScrollList list = MainCanvas.getContactList(main);
        list.reset();
        for (int i = 0; i < 50; i++) {
            Vector v = MainCanvas.getCurrentContacts(main);
            if (((ContactInfo) v.elementAt(list.getSelectedIndex())).name.equals(name)) {
                return;
            }
            Phone.key(Phone.DOWN);
        }
        throw new AssertionError(name + " not in the list");
    }

    private static void store(String[][] contacts) throws Exception {
        Phone.start();
        Vector groups = Storage.getCategories();
        for (int i = 0; i < contacts.length; i++) {
            if (contacts[i][2] != null && !groups.contains(contacts[i][2])) {
                groups.addElement(contacts[i][2]);
            }
        }
        Storage.saveCategories(groups);
        Storage.openStore();
        for (int i = 0; i < contacts.length; i++) {
            ContactInfo c = new ContactInfo();
            c.name = contacts[i][0];
            c.mobile1 = contacts[i][1];
            c.group = contacts[i][2];
            Storage.addRecord(c);
        }
        Storage.closeStore();
    }

    private static Vector names(ScrollList list) throws Exception {
        java.lang.reflect.Field f = ScrollList.class.getDeclaredField("items");
        f.setAccessible(true);
        Vector items = (Vector) f.get(list);
        Vector names = new Vector();
        for (int i = 0; items != null && i < items.size(); i++) {
            names.addElement(((ContactInfo) items.elementAt(i)).name);
        }
        return names;
    }

    private static GroupItem group(ScrollList groups, String name) throws Exception {
        java.lang.reflect.Field f = ScrollList.class.getDeclaredField("items");
        f.setAccessible(true);
        Vector items = (Vector) f.get(groups);
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(((GroupItem) items.elementAt(i)).name)) {
                return (GroupItem) items.elementAt(i);
            }
        }
        return null;
    }

    private static ContactInfo find(Vector contacts, String name) {
        for (int i = 0; i < contacts.size(); i++) {
            if (name.equals(((ContactInfo) contacts.elementAt(i)).name)) {
                return (ContactInfo) contacts.elementAt(i);
            }
        }
        return null;
    }
}
