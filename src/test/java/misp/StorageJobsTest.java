package misp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.AfterClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import unnamed.AppState;
import unnamed.ContactInfo;
import unnamed.NetworkClient;
import unnamed.Storage;

/** 名片储存: statistics, store all / tagged, restore, delete on the server. */
public class StorageJobsTest {
    @Rule
    public final Timeout timeout = Timeout.seconds(120); // a program that hangs fails the test

    // ------------------------------------------------------------------ jobs

    @Test
    public void statisticsAsksForLoginThenShowsTheServerFigures() throws Exception {
        MainCanvas main = home();
        NetworkClient.disconnect();
        AppState.autoLogin = false;                  // no saved auto-login: 确定 opens the login screen
        openStorageItem(main, 0);
        assertEquals("还没有登录,确认现在登录吗?", Phone.dialog());
        Phone.key(Phone.LEFT_SOFT);
        assertNull(Phone.dialog());
        assertTrue(MainCanvas.isLoginShown(main));
        Phone.loginPaid("u5stat");
        openStorageItem(main, 0);
        assertEquals("服务器中无任何数据,请及时储存联系人信息!", Phone.dialog());
        setLocal(new ContactInfo[] {contact("张三", "13800000001"), contact("李四", "13800000002")});
        openStorageItem(main, 2);
        assertEquals("成功上传2个联系人!", Phone.dialog());
        openStorageItem(main, 0);
        String text = Phone.dialog();
        assertTrue(text, text.matches("服务器已存储2个联系人;最后操作时间是:\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void storeAllPutsEveryFieldOfEveryContactOnTheServer() throws Exception {
        MainCanvas main = home();
        Phone.loginPaid("u5all");
        ContactInfo[] local = {full("王五", 1), full("赵六", 2), contact("孙七", "13800000007")};
        setLocal(local);
        openStorageItem(main, 2);
        assertEquals("成功上传3个联系人!", Phone.dialog());
        assertSameContacts(local, serverContacts("u5all"));
    }

    @Test
    public void storeFromTheContactListMenu() throws Exception {
        MainCanvas main = home();
        Phone.loginPaid("u5menu");
        ContactInfo[] local = {contact("周八", "13800000008")};
        setLocal(local);
        openContacts(main);
        menu(4);                        // 永久储存联系人
        assertEquals("成功上传1个联系人!", Phone.dialog());
        assertSameContacts(local, serverContacts("u5menu"));
    }

    @Test
    public void storeTaggedStoresOnlyTheTaggedContacts() throws Exception {
        MainCanvas main = home();
        Phone.loginPaid("u5tag");
        setLocal(new ContactInfo[] {contact("甲一", "13900000001"), contact("乙二", "13900000002"), full("丙三", 3)});
        openStorageItem(main, 1);
        assertEquals(5, MainCanvas.getScreenId(main));  // 联系人勾选界面
        Vector rows = AppState.contacts;
        Phone.key(Phone.FIRE);          // tag the first and the third row
        Phone.key(Phone.DOWN);
        Phone.key(Phone.DOWN);
        Phone.key(Phone.FIRE);
        menu(4);                        // 储存标记
        assertEquals("成功上传2个联系人!", Phone.dialog());
        assertSameContacts(new ContactInfo[] {(ContactInfo) rows.elementAt(0), (ContactInfo) rows.elementAt(2)}, serverContacts("u5tag"));
    }

    @Test
    public void restoreRoundTripBringsBackEveryField() throws Exception {
        MainCanvas main = home();
        Phone.loginPaid("u5rest");
        ContactInfo[] stored = {full("陈一", 1), full("林二", 2), full("黄三", 3), contact(null, "13700000009")};
        setLocal(stored);
        openStorageItem(main, 2);
        assertEquals("成功上传4个联系人!", Phone.dialog());
        setLocal(new ContactInfo[] {contact("本地", "13700000000")});
        Thread download = new Thread() {
            public void run() {
                try {
                    openStorageItem(Phone.canvas, 3);
                } catch (Exception e) {
                }
            }
        };
        synchronized (Phone.server) {              // no answer until the download is cancelled
            download.start();
            while (((Integer) Phone.field("state")).intValue() != 4) {
                Thread.sleep(20);
            }
            Phone.press(Phone.RIGHT_SOFT);         // 取消
        }
        download.join();
        assertEquals("已中断操作", Phone.dialog());
        assertEquals("[本地]", names(Storage.loadAll()));
        openStorageItem(main, 3);
        assertEquals("成功下载4个联系人!", Phone.dialog());
        Phone.key(Phone.LEFT_SOFT);
        assertSameContacts(stored, AppState.contacts);
        assertSameContacts(stored, Storage.loadAll());
    }

    @Test
    public void deleteOnTheServerFromTheContactList() throws Exception {
        MainCanvas main = home();
        Phone.loginPaid("u5del");
        setLocal(new ContactInfo[] {contact("删甲", "13600000001"), contact("删乙", "13600000002"), contact("删丙", "13600000003")});
        openStorageItem(main, 2);
        Vector rows = (Vector) AppState.contacts.clone();
        openContacts(main);
        menu(2);                                   // 删除 the first row
        assertEquals("确认删除本地吗?", Phone.dialog());
        Phone.key(Phone.LEFT_SOFT);
        assertEquals("确认删除服务器吗?", Phone.dialog());
        Phone.key(Phone.LEFT_SOFT);
        assertEquals("删除成功!", Phone.dialog());
        Phone.key(Phone.LEFT_SOFT);
        menu(2);                                   // 删除 the next one, 取消 for the server
        Phone.key(Phone.LEFT_SOFT);
        Phone.key(Phone.RIGHT_SOFT);
        assertEquals("删除本地成功!", Phone.dialog());
        rows.removeElementAt(0);
        assertEquals(names(rows), names(serverContacts("u5del")));
        rows.removeElementAt(0);
        assertEquals(names(rows), names(AppState.contacts));
        openStorageItem(main, 0);
        assertTrue(Phone.dialog(), Phone.dialog().startsWith("服务器已存储2个联系人;"));
    }

    @Test
    public void deleteTaggedOnTheServer() throws Exception {
        MainCanvas main = home();
        Phone.loginPaid("u5deltag");
        setLocal(new ContactInfo[] {contact("标甲", "13500000001"), contact("标乙", "13500000002"), contact("标丙", "13500000003")});
        openStorageItem(main, 2);
        String kept = ((ContactInfo) AppState.contacts.elementAt(2)).name;
        openStorageItem(main, 1);
        Phone.key(Phone.FIRE);                     // tag the first two rows
        Phone.key(Phone.DOWN);
        Phone.key(Phone.FIRE);
        menu(3);                                   // 删除标记
        assertEquals("已成功删除2个本地联系人,需要同步删除服务器吗?", Phone.dialog());
        Phone.key(Phone.LEFT_SOFT);
        assertEquals("已成功删除服务器2个联系人", Phone.dialog());
        assertEquals("[" + kept + "]", names(AppState.contacts));
        assertEquals("[" + kept + "]", names(serverContacts("u5deltag")));
        openStorageItem(main, 0);
        assertTrue(Phone.dialog(), Phone.dialog().startsWith("服务器已存储1个联系人;"));
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void restoreWithNothingStoredKeepsTheLocalContacts() throws Exception {
        MainCanvas main = home();
        Phone.loginPaid("u5none");
        setLocal(new ContactInfo[] {contact("留着", "13400000001")});
        openStorageItem(main, 3);
        assertEquals("无下载内容", Phone.dialog());
        assertEquals("[留着]", names(AppState.contacts));
    }

    @Test
    public void manyContactsGoInSeveralBatchesEachWay() throws Exception {
        MainCanvas main = home();
        Phone.loginPaid("u5big");
        ContactInfo[] many = new ContactInfo[100];   // 100 x ~300 bytes: 4 KB upload and download frames, 80-name deletes
        for (int i = 0; i < many.length; i++) {
            many[i] = full("批量" + i, i);
        }
        setLocal(many);
        openStorageItem(main, 2);
        assertEquals("成功上传100个联系人!", Phone.dialog());
        assertSameContacts(many, serverContacts("u5big"));
        openStorageItem(main, 3);
        assertEquals("成功下载100个联系人!", Phone.dialog());
        assertSameContacts(many, AppState.contacts);
        openStorageItem(main, 1);
        menu(1);                                   // 标记全部
        menu(3);                                   // 删除标记
        assertEquals("已成功删除100个本地联系人,需要同步删除服务器吗?", Phone.dialog());
        Phone.key(Phone.LEFT_SOFT);
        assertEquals("已成功删除服务器100个联系人", Phone.dialog());
        assertEquals(0, serverContacts("u5big").size());
    }

    @Test
    public void deleteFromSearchResultsOnTheServerOrOnlyOnThePhone() throws Exception {
        MainCanvas main = home();
        Phone.loginPaid("u5find");
        setLocal(new ContactInfo[] {contact("查甲", "13200000001"), contact("查乙", "13200000002"), contact("别的", "13200000003")});
        openStorageItem(main, 2);
        openContacts(main);
        Phone.key('*');                            // the search field
        MainCanvas.getSearchField(main).setText("查");
        Phone.key(Phone.RIGHT);                    // 搜
        Phone.key(Phone.FIRE);
        String first = selectedName(main);
        menu(1);                                   // 删除
        assertEquals("确认删除本地吗?", Phone.dialog());
        Phone.key(Phone.LEFT_SOFT);
        assertEquals("确认删除服务器吗?", Phone.dialog());
        Phone.key(Phone.LEFT_SOFT);
        assertEquals("删除成功!", Phone.dialog());
        Phone.key(Phone.LEFT_SOFT);
        String second = selectedName(main);
        menu(1);                                   // 删除, 取消 for the server
        Phone.key(Phone.LEFT_SOFT);
        Phone.key(Phone.RIGHT_SOFT);
        assertEquals("删除本地成功!", Phone.dialog());
        assertEquals("[别的]", names(AppState.contacts));
        assertTrue(names(serverContacts("u5find")), !names(serverContacts("u5find")).contains(first));
        assertTrue(names(serverContacts("u5find")), names(serverContacts("u5find")).contains(second));
    }

    @Test
    public void aLostSessionFailsEachJobAndLogsOut() throws Exception {
        MainCanvas main = home();
        setLocal(new ContactInfo[] {contact("断线", "13300000001")});
        Phone.loginPaid("u5lost");
        NetworkClient.authToken = new byte[32];   // a token the server does not know
        openStorageItem(main, 0);
        assertEquals("联系人统计信息下载失败!", Phone.dialog());
        assertEquals(false, AppState.connected);
        Phone.loginPaid("u5lost");
        NetworkClient.authToken = new byte[32];
        openStorageItem(main, 2);
        assertEquals("上传失败!", Phone.dialog());
        assertEquals(false, AppState.connected);
        Phone.loginPaid("u5lost");
        NetworkClient.authToken = new byte[32];
        openStorageItem(main, 3);
        assertEquals("下载失败!", Phone.dialog());
        assertEquals(false, AppState.connected);
        assertEquals("[断线]", names(AppState.contacts));
    }

    // ------------------------------------------------------------------ helpers

    /** Leaves the program as it starts: logged out, on the main menu at 注册登录. */
    @AfterClass
    public static void backToStart() throws Exception {
        MainCanvas main = home();
        NetworkClient.disconnect();
        main.showMainMenu(4);
        Phone.settle();
    }

    /** The main menu with no dialog, logged out. */
    private static MainCanvas home() throws Exception {
        MainCanvas main = Phone.start();
        Phone.dismiss();
        main.showMainMenu(1);
        Phone.settle();
        return main;
    }


    /** 名片储存 from the main menu, then the given row selected with 选择. */
    private static void openStorageItem(MainCanvas main, int row) throws Exception {
        Phone.dismiss();
        main.showMainMenu(1);
        Phone.key(Phone.FIRE);
        for (int i = 0; i < row; i++) {
            Phone.key(Phone.DOWN);
        }
        Phone.key(Phone.LEFT_SOFT);
    }

    /** 通讯录 from the main menu (declining the import of the phone's address book). */
    private static void openContacts(MainCanvas main) throws Exception {
        Phone.dismiss();
        main.showMainMenu(0);
        Phone.key(Phone.FIRE);
        if ("是否导入本地联系人?".equals(Phone.dialog())) {
            Phone.key(Phone.RIGHT_SOFT);
        }
    }

    /** Opens the screen's option menu and runs the entry at the given index. */
    private static void menu(int index) throws Exception {
        Phone.key(Phone.LEFT_SOFT);
        for (int i = 0; i < index; i++) {
            Phone.key(Phone.DOWN);
        }
        Phone.key(Phone.LEFT_SOFT);
    }

    /** Replaces the phone's local contacts, as stored by the program. */
    private static void setLocal(ContactInfo[] contacts) {
        Vector old = Storage.loadAll();
        Storage.openStore();
        for (int i = 0; i < old.size(); i++) {
            Storage.deleteRecord((ContactInfo) old.elementAt(i));
        }
        Storage.closeStore();
        Vector v = new Vector();
        for (int i = 0; i < contacts.length; i++) {
            v.addElement(contacts[i]);
        }
        Storage.saveAll(v);
        AppState.contacts = Storage.loadAll();
    }

    private static ContactInfo contact(String name, String mobile) {
        ContactInfo c = new ContactInfo();
        c.name = name;
        c.mobile1 = mobile;
        return c;
    }

    /** A contact with every field set. */
    private static ContactInfo full(String name, int n) {
        ContactInfo c = contact(name, "1380000000" + n);
        c.title = "经理" + n; c.mobile2 = "1390000000" + n; c.mobile3 = "1370000000" + n;
        c.officePhone1 = "010-1" + n; c.officePhone2 = "010-2" + n; c.officePhone3 = "010-3" + n;
        c.fax = "010-9" + n; c.companyWebsite = "www.x" + n + ".cn"; c.workAddress = "北京路" + n + "号";
        c.homeAddress = "上海路" + n + "号"; c.homePhone = "021-" + n; c.birthday = "1980-01-0" + n;
        c.anniversary = "2000-02-0" + n; c.nickname = "小" + n; c.picture = "p" + n; c.ringtone = "r" + n;
        c.idCard = "11010119800101000" + n; c.bankAccount1 = "6222" + n; c.bankAccount2 = "6223" + n;
        c.bankAccount3 = "6224" + n; c.bankAccount4 = "6225" + n; c.bankAccount5 = "6226" + n;
        c.customerId = "C" + n; c.qq = "1000" + n; c.msn = "m" + n + "@msn.com"; c.icq = "i" + n;
        c.company = "公司" + n; c.email = "e" + n + "@x.cn"; c.group = "同事"; c.postcode = "10000" + n;
        c.remark = "备注" + n;
        return c;
    }

    /** The user's contacts as the server holds them, decoded by the program's own reader. */
    private static Vector serverContacts(String user) throws Exception {
        java.util.List records = Phone.server.contacts(user);
        java.io.ByteArrayOutputStream all = new java.io.ByteArrayOutputStream();
        for (int i = 0; i < records.size(); i++) {
            all.write((byte[]) records.get(i));
        }
        return toVector(ContactInfo.deserialize(all.toByteArray(), records.size()));
    }

    /** The name on the selected row of the contact list or search results. */
    private static String selectedName(MainCanvas main) {
        return ((ContactInfo) MainCanvas.getCurrentContacts(main).elementAt(MainCanvas.getContactList(main).getSelectedIndex())).name;
    }

    private static String names(Vector contacts) {
        Vector v = new Vector();
        for (int i = 0; i < contacts.size(); i++) {
            v.addElement(((ContactInfo) contacts.elementAt(i)).name);
        }
        return v.toString();
    }

    /** Same contacts with every field equal, in any order. */
    private static void assertSameContacts(ContactInfo[] expected, Vector actual) {
        assertEquals(expected.length, actual.size());
        for (int i = 0; i < expected.length; i++) {
            ContactInfo found = null;
            for (int j = 0; j < actual.size(); j++) {
                if (String.valueOf(expected[i].name).equals(String.valueOf(((ContactInfo) actual.elementAt(j)).name))) {
                    found = (ContactInfo) actual.elementAt(j);
                }
            }
            assertTrue(expected[i].name + " missing", found != null);
            assertEquals(expected[i].name, ContactInfo.toMap(expected[i]), ContactInfo.toMap(found));
        }
    }

    private static Vector toVector(ContactInfo[] a) {
        Vector v = new Vector();
        for (int i = 0; i < a.length; i++) {
            v.addElement(a[i]);
        }
        return v;
    }
}
