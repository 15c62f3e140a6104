package misp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import unnamed.AppDisplay;
import unnamed.AppState;
import unnamed.Codec;
import unnamed.StoredAccount;
import unnamed.AddAccountRequest;
import unnamed.AccountBatchReply;
import unnamed.NetworkClient;
import unnamed.ResponseHeader;

/** 账号储存: new account, the stored list, edit, delete, count. */
public class StoredAccountsTest {
    @Rule
    public final Timeout timeout = Timeout.seconds(120); // a program that hangs fails the test

    // ------------------------------------------------------------------ jobs

    @Test
    public void newAccountAsksForLoginThenUploadsTheEditor() throws Exception {
        MainCanvas main = home();
        NetworkClient.disconnect();
        open(main, 0);
        assertEquals("还没有登录,确认现在登录吗?", Phone.dialog());
        Phone.key(Phone.RIGHT_SOFT);
        Phone.loginPaid("u6new");
        open(main, 0);
        assertEquals(10, MainCanvas.getScreenId(main));
        assertEquals("基本", MainCanvas.getAccountDetailView(main).getSelectedTab());
        enter("甲账号");
        Phone.key(Phone.DOWN);
        enter("传奇");
        Phone.key(Phone.DOWN);
        enter("id001");
        Phone.key(Phone.DOWN);
        enter("pw001");
        Phone.key(Phone.RIGHT);          // 备注
        assertEquals("备注", MainCanvas.getAccountDetailView(main).getSelectedTab());
        enter("常用号");
        Phone.key(Phone.LEFT_SOFT);     // 保存
        assertEquals("上传账号成功!", Phone.dialog());
        assertEquals("[甲账号/传奇/id001/pw001/常用号]", text(server("u6new")));
        Phone.key(Phone.LEFT_SOFT);
        Phone.key(Phone.RIGHT_SOFT);    // 返回: back to 账号储存
        assertEquals(9, MainCanvas.getScreenId(main));
    }

    @Test
    public void storedAccountsListsTheServerAccountsAndGoesBack() throws Exception {
        MainCanvas main = home();
        Phone.loginPaid("u6list");
        store("乙一", "魔兽", "id1", "pw1", "备注一");
        store("乙二", null, null, null, null);
        store("乙三的名字长得一行的一半放不下", null, null, null, null);
        open(main, 1);
        assertTrue(Phone.focused() instanceof AccountListRenderer);
        assertEquals("[乙一/魔兽/id1/pw1/备注一, 乙二/null/null/null/null, 乙三的名字长得一行的一半放不下/null/null/null/null]",
                text(MainCanvas.getAccountsData(main)));
        Image row = Image.createImage(AppDisplay.screenWidth, 30); // the cut long name starts after the icon too
        ((AccountListRenderer) Phone.focused()).paintItem(row.getGraphics(), MainCanvas.getAccountsData(main).elementAt(2), 0, 0, 30, false);
        int[] gap = new int[5 * 30];
        row.getRGB(gap, 0, 5, MainCanvas.getAccountIcon(main).getWidth(), 0, 5, 30);
        for (int i = 0; i < gap.length; i++) {
            assertEquals(0xffffff, gap[i] & 0xffffff);
        }
        Phone.key(Phone.RIGHT_SOFT);
        assertEquals(9, MainCanvas.getScreenId(main));
        assertTrue(Phone.focused() instanceof AccountMenuRenderer);
    }

    @Test
    public void editUpdatesTheAccountAndRenameReplacesIt() throws Exception {
        MainCanvas main = home();
        Phone.loginPaid("u6edit");
        store("丙一", "旧游戏", "id1", "pw1", null);
        open(main, 1);
        Phone.key(Phone.FIRE);          // the editor with the stored values
        assertEquals(11, MainCanvas.getScreenId(main));
        assertEquals("丙一", MainCanvas.getAccountDetailForm(main).getSelectedValue());
        Phone.key(Phone.DOWN);
        enter("新游戏");
        Phone.key(Phone.LEFT_SOFT);
        assertEquals("更新账号成功!", Phone.dialog());
        assertEquals("[丙一/新游戏/id1/pw1/null]", text(server("u6edit")));
        Phone.key(Phone.LEFT_SOFT);
        Phone.key(Phone.UP);
        enter("丙二");                  // rename in the same editor
        Phone.key(Phone.LEFT_SOFT);
        assertEquals("更新账号成功!", Phone.dialog());
        assertEquals("[丙二/新游戏/id1/pw1/null]", text(server("u6edit")));
        Phone.key(Phone.LEFT_SOFT);
        enter("丙三");                  // not saved
        Phone.key(Phone.RIGHT_SOFT);    // 返回: back to the list, as the server holds it
        assertEquals(AccountListRenderer.class, Phone.focused().getClass());
        assertEquals("[丙二/新游戏/id1/pw1/null]", text(MainCanvas.getAccountsData(main)));
    }

    @Test
    public void deleteRemovesTheAccountFromServerAndList() throws Exception {
        MainCanvas main = home();
        Phone.loginPaid("u6del");
        store("丁一", null, null, null, null);
        store("丁二", null, null, null, null);
        open(main, 1);
        Phone.key(Phone.DOWN);          // 丁二
        menu(2);                        // 删除账号
        assertEquals("确认删除账号吗?", Phone.dialog());
        Phone.key(Phone.RIGHT_SOFT);    // 取消
        assertEquals(2, server("u6del").size());
        menu(2);
        Phone.key(Phone.LEFT_SOFT);     // 确定
        assertEquals("删除成功!", Phone.dialog());
        assertEquals("[丁一/null/null/null/null]", text(server("u6del")));
        assertEquals("[丁一/null/null/null/null]", text(MainCanvas.getAccountsData(main)));
    }

    @Test
    public void countShowsNoRecordThenTheStoredNumber() throws Exception {
        MainCanvas main = home();
        Phone.loginPaid("u6count");
        open(main, 2);
        assertEquals("服务器中无记录!", Phone.dialog());
        store("戊一", null, null, null, null);
        store("戊二", null, null, null, null);
        open(main, 2);
        assertEquals("已永久储存账号2条!", Phone.dialog());
    }

    // ------------------------------------------------------------------ rules the jobs rest on

    @Test
    public void saveRefusesAnEmptyOrAStoredName() throws Exception {
        MainCanvas main = home();
        Phone.loginPaid("u6rule");
        store("己一", null, null, null, null);
        store("己二", null, null, null, null);
        open(main, 0);
        Phone.key(Phone.DOWN);
        enter("游戏");                  // a change, but no 账号名
        Phone.key(Phone.LEFT_SOFT);
        assertEquals("账号名不能为空!", Phone.dialog());
        Phone.key(Phone.LEFT_SOFT);
        Phone.key(Phone.UP);
        enter("己一");
        Phone.key(Phone.LEFT_SOFT);
        assertEquals("账号名重名!", Phone.dialog());
        Phone.key(Phone.LEFT_SOFT);
        open(main, 1);
        Phone.key(Phone.FIRE);          // edit 己一, rename to 己二
        enter("己二");
        Phone.key(Phone.LEFT_SOFT);
        assertEquals("账号名重名!", Phone.dialog());
        assertEquals("[己一/null/null/null/null, 己二/null/null/null/null]", text(server("u6rule")));
    }

    @Test
    public void editorOpensOnTheBasicTabWithTheNextAccount() throws Exception {
        MainCanvas main = home();
        Phone.loginPaid("u6tab");
        store("庚一", null, null, null, "备注一");
        store("庚二", null, null, null, "备注二");
        open(main, 1);
        Phone.key(Phone.FIRE);
        Phone.key(Phone.RIGHT);          // 备注 of 庚一
        Phone.key(Phone.RIGHT_SOFT);    // back to the list while on 备注
        Phone.key(Phone.DOWN);
        Phone.key(Phone.FIRE);          // 庚二
        assertEquals("基本", MainCanvas.getAccountDetailView(main).getSelectedTab());
        assertTrue(Phone.focused() == MainCanvas.getAccountDetailForm(main));
        assertEquals("庚二", MainCanvas.getAccountDetailForm(main).getSelectedValue());
        Phone.key(Phone.RIGHT);
        assertEquals("备注", MainCanvas.getAccountDetailView(main).getSelectedTab());
        assertEquals("备注二", MainCanvas.getAccountDetailScroll(main).getText());
    }

    // ------------------------------------------------------------------ helpers


    private static MainCanvas home() throws Exception {
        MainCanvas main = Phone.start();
        Phone.dismiss();
        return main;
    }

    /** 账号储存 from the main menu (left as its 返回 leaves it), then the given row chosen with 选择. */
    private static void open(MainCanvas main, int row) throws Exception {
        Phone.dismiss();
        main.showMainMenu(2);
        main.releaseAccountModule();
        Phone.key(Phone.FIRE);
        assertEquals(9, MainCanvas.getScreenId(main));
        for (int i = 0; i < row; i++) {
            Phone.key(Phone.DOWN);
        }
        Phone.key(Phone.LEFT_SOFT);
    }

    /** Opens the screen's option menu and runs the entry at the given index. */
    private static void menu(int index) throws Exception {
        Phone.key(Phone.LEFT_SOFT);
        for (int i = 0; i < index; i++) {
            Phone.key(Phone.DOWN);
        }
        Phone.key(Phone.LEFT_SOFT);
    }

    /** FIRE on the focused field, then types the text into the TextBox it opens and confirms it. */
    private static void enter(String value) throws Exception {
        Phone.press(Phone.FIRE);
        long end = System.currentTimeMillis() + 5000;
        while (!(Phone.current() instanceof TextBox) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        TextBox box = (TextBox) Phone.current();
        box.setString(value);
        java.lang.reflect.Method m = Displayable.class.getDeclaredMethod("getCommands", new Class[0]);
        m.setAccessible(true);
        Vector commands = (Vector) m.invoke(box, new Object[0]);
        m = Displayable.class.getDeclaredMethod("getCommandListener", new Class[0]);
        m.setAccessible(true);
        CommandListener listener = (CommandListener) m.invoke(box, new Object[0]);
        for (int i = 0; i < commands.size(); i++) {
            Command c = (Command) commands.elementAt(i);
            if (c.getLabel().equals("确认")) {
                listener.commandAction(c, box);
            }
        }
        Phone.settle();
        assertTrue(Phone.current() instanceof MainCanvas);
    }

    /** Puts an account on the server over the logged-in connection, as the program's add does. */
    private static void store(String name, String game, String id, String pwd, String note) {
        StoredAccount r = new StoredAccount();
        r.name = name;
        r.gameName = game;
        r.accountId = id;
        r.password = pwd;
        r.note = note;
        NetworkClient.send(new AddAccountRequest(r.toBytes()));
        ResponseHeader h = NetworkClient.receiveHeader();
        assertEquals(0, Codec.bytesToInt(NetworkClient.readBytes(h.length - 12)));
    }

    /** The user's accounts as the server holds them, read back with the program's own parser. */
    private static Vector server(String user) throws Exception {
        java.util.List records = Phone.server.accounts(user);
        java.io.ByteArrayOutputStream all = new java.io.ByteArrayOutputStream();
        all.write(Codec.intToBytes(records.size()));
        for (int i = 0; i < records.size(); i++) {
            all.write((byte[]) records.get(i));
        }
        return new AccountBatchReply(all.toByteArray()).parseEntries();
    }

    private static String text(Vector accounts) {
        Vector v = new Vector();
        for (int i = 0; i < accounts.size(); i++) {
            StoredAccount r = (StoredAccount) accounts.elementAt(i);
            v.addElement(r.name + "/" + r.gameName + "/" + r.accountId + "/" + r.password + "/" + r.note);
        }
        return v.toString();
    }
}
