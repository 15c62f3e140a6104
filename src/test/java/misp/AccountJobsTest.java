package misp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Vector;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import smsstub.SmsConnector;
import unnamed.AppState;
import unnamed.FormCanvas;
import unnamed.InputField;
import unnamed.TextLabel;
import unnamed.NetworkClient;
import unnamed.HistoryEntry;
import unnamed.ScrollList;
import unnamed.Storage;
import unnamed.Widget;

/** Register, log in with the SMS charge, personal profile, change password, history. */
public class AccountJobsTest {
    @Rule
    public final Timeout timeout = Timeout.seconds(120); // a program that hangs fails the test

    private static final String CMNET = "请检查网络是否有效和网络设置是否为cmnet,或者拨打客服电话400-00000-00!";

    @Test
    public void registerJob() throws Exception {
        MainCanvas main = home(4);
        menu(2); // 注册
        Widget[] form = MainCanvas.getRegisterItems(main);
        fill(form, new String[] {"acct_reg", "secret1", "secret1", "reg@misp.cn"});
        press(Phone.DOWN, 4);
        Phone.key(Phone.FIRE);
        assertEquals("用户注册成功!", dialog("用户注册成功!"));
        assertFalse(Phone.server.addUser("acct_reg", "x", null)); // the server has the name
        Phone.key(Phone.LEFT_SOFT);
        assertTrue(MainCanvas.isLoginShown(main));
        assertEquals("acct_reg", text(MainCanvas.getLoginItems(main)[0]));
        Phone.server.setPaid("acct_reg", true);
        press(Phone.DOWN, 2);
        Phone.key(Phone.FIRE); // the password stored at registration logs in
        assertEquals("登录成功!", dialog("登录成功!"));
        Phone.key(Phone.LEFT_SOFT);
    }

    @Test
    public void registerFormRefusesEmptyDifferingShortAndTakenNames() throws Exception {
        MainCanvas main = home(4);
        Phone.server.addUser("acct_taken", "secret1", null);
        menu(2);
        Widget[] form = MainCanvas.getRegisterItems(main);
        press(Phone.DOWN, 4);
        String[][] cases = {{null, null, null}, {"acct_new", "secret1", "secret2"}, {"acct_new", "abc", "abc"},
            {"acct_taken", "secret1", "secret1"}};
        String[] refusals = {"请输入注册信息!", "两次密码不一致!", "密码不能小于6位!", "注册用户名已存在!"};
        for (int i = 0; i < cases.length; i++) {
            fill(form, cases[i]);
            Phone.key(Phone.FIRE);
            assertEquals(refusals[i], dialog(refusals[i]));
            Phone.key(Phone.LEFT_SOFT);
        }
        assertTrue(Phone.server.addUser("acct_new", "x", null)); // nothing was registered
    }

    @Test
    public void loginJobWithSmsCharge() throws Exception {
        MainCanvas main = Phone.start();
        Phone.server.addUser("acct_sms", "secret1", null);
        SmsConnector.clearSent();
        assertEquals("登录成功!", login("acct_sms", "secret1"));
        Phone.key(Phone.LEFT_SOFT);
        String ask = dialog("请确认发送第1条.");
        assertTrue(ask, ask.startsWith("开通MISP永久存储") && ask.endsWith("请确认发送第1条."));
        Phone.key(Phone.LEFT_SOFT); // 确定
        assertEquals("发送成功!", dialog("发送成功!"));
        assertEquals("10669588", SmsConnector.lastSent().number());
        assertTrue(SmsConnector.lastSent().text.endsWith("-6-J"));
        assertEquals(1, Phone.server.smsAcks("acct_sms"));
        Phone.key(Phone.LEFT_SOFT);
        Phone.key(Phone.RIGHT_SOFT); // 返回 from the login screen
        assertEquals("个人资料", Phone.label(MainCanvas.getMainMenuItems(main)[4]));
    }

    @Test
    public void cancellingTheSmsChargeExitsTheProgram() throws Exception {
        Phone.server.addUser("acct_nosms", "secret1", null);
        SmsConnector.clearSent();
        login("acct_nosms", "secret1");
        Phone.key(Phone.LEFT_SOFT);
        dialog("请确认发送第1条.");
        int exits = Phone.exits;
        Phone.key(Phone.RIGHT_SOFT); // 取消
        assertEquals(exits + 1, Phone.exits);
        assertNull(SmsConnector.lastSent());
        assertEquals(0, Phone.server.smsAcks("acct_nosms"));
        // the exit leaves the SMS loop waiting (the phone would have ended it): release it
        synchronized ("lock") {
            "lock".notifyAll();
        }
        dialog("发送成功!");
        Phone.key(Phone.LEFT_SOFT);
    }

    @Test
    public void loginFailsOnWrongPasswordUnknownNameAndUnreachableServer() throws Exception {
        Phone.server.addUser("acct_fail", "secret1", null);
        assertEquals("密码错误!", login("acct_fail", "secret2"));
        Phone.key(Phone.LEFT_SOFT);
        assertEquals("用户名不存在!", login("acct_nobody", "secret1"));
        Phone.key(Phone.LEFT_SOFT);
        String address = serverAddress("socket://127.0.0.1:1");
        try {
            assertEquals(CMNET, login("acct_fail", "secret1"));
        } finally {
            serverAddress(address);
        }
        Phone.key(Phone.LEFT_SOFT);
        assertFalse(AppState.connected);
    }

    @Test
    public void rememberedLoginFillsTheFormAndTheTileLogsInAtOnce() throws Exception {
        MainCanvas main = Phone.start();
        Phone.server.addUser("acct_auto", "secret1", null);
        Phone.server.setPaid("acct_auto", true);
        login("acct_auto", "secret1"); // 自动登录 and 记住密码 are ticked by default
        Phone.key(Phone.LEFT_SOFT);
        // next start: the settings are read again from the record store
        home(4);
        AppState.userName = null;
        AppState.password = null;
        Storage.loadSettings();
        menu(1); // 登录
        assertEquals("acct_auto", text(MainCanvas.getLoginItems(main)[0]));
        assertEquals("secret1", text(MainCanvas.getLoginItems(main)[1]));
        Phone.key(Phone.RIGHT_SOFT);
        Phone.key(Phone.FIRE); // 注册登录
        assertEquals("登录成功!", dialog("登录成功!"));
        assertFalse(MainCanvas.isLoginShown(main));
        Phone.key(Phone.LEFT_SOFT);
        assertEquals("个人资料", Phone.label(MainCanvas.getMainMenuItems(main)[4]));
    }

    @Test
    public void personalProfileJob() throws Exception {
        MainCanvas main = Phone.start();
        loggedIn("acct_prof");
        main.setLeftSoftLabel("保存"); // as the contact editor leaves it
        Phone.key(Phone.FIRE); // 个人资料
        assertEquals("选择", get(FormCanvas.class, main, "leftSoftLabel"));
        Vector labels = labels();
        assertEquals("用户名:acct_prof", labels.elementAt(0));
        assertEquals("用户类型:普通用户", labels.elementAt(1));
        assertEquals("到期时间:" + LocalDate.now().plusYears(1), labels.elementAt(2));
        assertEquals("龙币余额:0", labels.elementAt(3));
        Phone.key(Phone.RIGHT_SOFT); // 返回
        assertEquals(MainCanvas.getMainMenuItems(main)[4], Phone.focused());
        assertEquals("个人资料", Phone.label(Phone.focused()));
    }

    @Test
    public void changePasswordJob() throws Exception {
        MainCanvas main = Phone.start();
        loggedIn("acct_pwd");
        openChangePassword();
        fill(changePwdFields(main), new String[] {"secret1", "newpass1", "newpass1"});
        press(Phone.DOWN, 3);
        Phone.key(Phone.FIRE); // 提交
        assertEquals("修改密码成功!", dialog("修改密码成功!"));
        Phone.key(Phone.LEFT_SOFT);
        assertEquals("密码错误!", login("acct_pwd", "secret1"));
        Phone.key(Phone.LEFT_SOFT);
        assertEquals("登录成功!", login("acct_pwd", "newpass1"));
        Phone.key(Phone.LEFT_SOFT);
    }

    @Test
    public void changePasswordRefusesEmptyDifferingAndWrongOldAndResetClears() throws Exception {
        MainCanvas main = Phone.start();
        loggedIn("acct_pwd2");
        openChangePassword();
        Widget[] fields = changePwdFields(main);
        press(Phone.DOWN, 3);
        String[][] cases = {{null, null, null}, {"secret1", "newpass1", "newpass2"}, {"wrongpw", "newpass1", "newpass1"}};
        String[] refusals = {"请输入完整信息!", "两次密码不一致!", "旧密码错误!"};
        for (int i = 0; i < cases.length; i++) {
            fill(fields, cases[i]);
            Phone.key(Phone.FIRE);
            assertEquals(refusals[i], dialog(refusals[i]));
            Phone.key(Phone.LEFT_SOFT);
        }
        Phone.key(Phone.RIGHT); // 重置
        Phone.key(Phone.FIRE);
        for (int i = 0; i < 3; i++) {
            assertNull(text(fields[i]));
        }
        assertEquals("登录成功!", login("acct_pwd2", "secret1")); // the password is unchanged
        Phone.key(Phone.LEFT_SOFT);
    }

    @Test
    public void historyJob() throws Exception {
        MainCanvas main = home(7);
        Phone.server.addUser("acct_hist", "secret1", null);
        Phone.server.setPaid("acct_hist", true);
        Phone.key(Phone.FIRE); // 历史操作
        assertEquals("还没有登录,确认现在登录吗?", dialog("还没有登录"));
        Phone.key(Phone.LEFT_SOFT);
        assertTrue(MainCanvas.isLoginShown(main));
        fill(MainCanvas.getLoginItems(main), new String[] {"acct_hist", "secret1"});
        press(Phone.DOWN, 2);
        Phone.key(Phone.FIRE);
        assertEquals("登录成功!", dialog("登录成功!"));
        Phone.key(Phone.LEFT_SOFT);
        press(Phone.DOWN, 3); // 个人资料 -> 历史操作
        main.setLeftSoftLabel("保存"); // as the contact editor leaves it
        Phone.key(Phone.FIRE);
        assertTrue(Phone.focused() instanceof HistoryRenderer);
        assertEquals("选择", get(FormCanvas.class, main, "leftSoftLabel"));
        Vector rows = (Vector) get(ScrollList.class, Phone.focused(), "items");
        assertEquals(1, rows.size()); // the server recorded the login
        HistoryEntry row = (HistoryEntry) rows.elementAt(0);
        assertEquals("登录", row.content);
        assertTrue(row.time, row.time.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        Phone.key(Phone.RIGHT_SOFT); // 返回: the main menu, at 历史操作
        assertSame(MainCanvas.getMainMenuItems(main)[7], Phone.focused());
    }

    /** Leaves the main menu logged out, with no saved login that would make 注册登录 log in at once. */
    @After
    public void forgetTheLogin() throws Exception {
        home(4);
        Storage.saveSettings(null, null);
    }

    // ---------------------------------------------------------------- helpers

    /** Main menu with tile i focused, no dialog, logged out, no saved login in memory. */
    private static MainCanvas home(int tile) throws Exception {
        MainCanvas main = Phone.start();
        for (int i = 0; i < 5 && Phone.dialog() != null; i++) {
            Phone.key(Phone.LEFT_SOFT);
        }
        NetworkClient.disconnect();
        AppState.autoLogin = false;
        AppState.rememberPassword = false;
        main.showMainMenu(tile);
        main.releaseLogin();
        Phone.settle();
        return main;
    }

    /** Chooses entry i of the main menu's 选项 (0 选择, 1 登录, 2 注册). */
    private static void menu(int i) throws Exception {
        Phone.key(Phone.LEFT_SOFT);
        press(Phone.DOWN, i);
        Phone.key(Phone.LEFT_SOFT);
    }

    /** Logged out, 登录 from the main menu's 选项, both boxes as the form sets them; returns the dialog. */
    private static String login(String user, String password) throws Exception {
        home(4);
        menu(1);
        fill(MainCanvas.getLoginItems(Phone.canvas), new String[] {user, password});
        press(Phone.DOWN, 2);
        Phone.key(Phone.FIRE);
        return dialog("!");
    }

    /** A paid user (no SMS) logged in; back on the main menu with 个人资料 focused. */
    private static void loggedIn(String user) throws Exception {
        Phone.server.addUser(user, "secret1", null);
        Phone.server.setPaid(user, true);
        assertEquals("登录成功!", login(user, "secret1"));
        Phone.key(Phone.LEFT_SOFT);
    }

    private static void openChangePassword() throws Exception {
        Phone.key(Phone.FIRE); // 个人资料
        Phone.key(Phone.RIGHT); // 充值 -> 修改密码
        Phone.key(Phone.FIRE);
    }

    private static Widget[] changePwdFields(MainCanvas main) {
        return new Widget[] {MainCanvas.getOldPwdField(main), MainCanvas.getNewPwdField(main), MainCanvas.getRepeatPwdField(main)};
    }

    private static void press(int key, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            Phone.key(key);
        }
    }

    /** Sets the first fields of a form, as typing into them would. */
    private static void fill(Widget[] form, String[] values) {
        for (int i = 0; i < values.length; i++) {
            ((InputField) form[i]).setText(values[i]);
        }
    }

    private static String text(Widget field) {
        return ((InputField) field).getText();
    }

    /** Waits up to 10 s for a dialog containing the text; returns the dialog shown (or null). */
    private static String dialog(String part) throws Exception {
        String text = Phone.dialog();
        for (int i = 0; i < 100 && (text == null || text.indexOf(part) < 0); i++) {
            Thread.sleep(100);
            text = Phone.dialog();
        }
        return text;
    }

    /** The texts of the labels drawn inside the list area of the current screen. */
    private static Vector labels() throws Exception {
        Widget[] widgets = (Widget[]) get(FormCanvas.class, Phone.canvas, "widgets");
        Vector labels = new Vector();
        for (int i = 0; i < widgets.length; i++) {
            int y = ((Integer) get(Widget.class, widgets[i], "y")).intValue();
            if (widgets[i] instanceof TextLabel && y >= Phone.canvas.getListAreaTop()) {
                labels.addElement(get(TextLabel.class, widgets[i], "text"));
            }
        }
        return labels;
    }

    private static Object get(Class type, Object owner, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Points MISP-Server (the app property the client connects to) elsewhere; returns the old value. */
    private static String serverAddress(String url) throws Exception {
        org.microemu.util.JadProperties jad = (org.microemu.util.JadProperties) get(org.microemu.app.Common.class,
                org.microemu.MIDletBridge.getMicroEmulator(), "jad");
        String old = jad.getProperty("MISP-Server");
        jad.getMainAttributes().putValue("MISP-Server", url);
        return old;
    }
}
