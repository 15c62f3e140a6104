package misp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import unnamed.AppDisplay;
import unnamed.AppState;
import unnamed.InputField;
import unnamed.NetworkClient;
import unnamed.Widget;

/** The main menu's own jobs: 关于, 充值, the WAP pages, 选择 and 退出. */
public class MainMenuJobsTest {
    @Rule
    public final Timeout timeout = Timeout.seconds(120); // a program that hangs fails the test

    /** The main menu with tile i focused and no dialog. */
    private static MainCanvas menu(int tile) throws Exception {
        MainCanvas main = Phone.start();
        for (int i = 0; i < 5 && Phone.dialog() != null; i++) {
            Phone.key(Phone.RIGHT_SOFT);
            if (Phone.dialog() != null) {
                Phone.key(Phone.LEFT_SOFT);
            }
        }
        main.showMainMenu(tile);
        return main;
    }

    /** Opens the left soft key's menu and picks its entry (0 选择, 1 登录, 2 注册, 3 充值, 4 关于). */
    private static void pick(int entry) throws Exception {
        Phone.key(Phone.LEFT_SOFT);
        for (int i = 0; i < entry; i++) {
            Phone.key(Phone.DOWN);
        }
        Phone.key(Phone.FIRE);
    }

    /** The dialog asks the question; 取消 closes it, stays on the same widget and neither opens a page nor ends. */
    private static void cancels(String question) throws Exception {
        Widget focused = Phone.focused();
        int exits = Phone.exits, requests = Phone.requests.size();
        assertEquals(question, Phone.dialog());
        Phone.key(Phone.RIGHT_SOFT);
        assertNull(Phone.dialog());
        assertSame(focused, Phone.focused());
        assertEquals(requests, Phone.requests.size());
        assertEquals(exits, Phone.exits);
    }

    /** The key requests url and ends the program. */
    private static void opens(int key, String url) throws Exception {
        int exits = Phone.exits, requests = Phone.requests.size();
        Phone.key(key);
        assertEquals(requests + 1, Phone.requests.size());
        assertEquals(url, Phone.requests.lastElement());
        assertEquals(exits + 1, Phone.exits);
    }

    @Test
    public void aboutShowsTheAboutTextAndOkClosesIt() throws Exception {
        MainCanvas main = menu(4);
        pick(4);
        assertTrue(Phone.dialog(), Phone.dialog().startsWith("官方网站 http://contacts.example"));
        assertTrue("the icon and the first line (13 below the dialog's top) are on the screen", AppDisplay.screenHeight + 13
                - ((Integer) Phone.field("buttonH")).intValue() - (AppDisplay.font.getHeight() + 6) * ((java.util.Vector) Phone.field("messageLines")).size() - 10 >= 0);
        Phone.key(Phone.LEFT_SOFT);
        assertNull(Phone.dialog());
        assertSame(MainCanvas.getMainMenuItems(main)[4], Phone.focused());
    }

    @Test
    public void rechargeFromTheMenuAndThePersonalInfoAsksThenOpensTheRechargePage() throws Exception {
        menu(0);
        pick(3);
        cancels("是否打开充值页面?");
        pick(3);
        opens(Phone.LEFT_SOFT, AppState.rechargeUrl);
        try {
            Phone.loginPaid("h7menu");
            menu(4);
            Phone.key(Phone.FIRE); // 个人资料
            for (int i = 0; i < 50 && !(Phone.focused() instanceof RechargeButton); i++) {
                Thread.sleep(100);
            }
            assertEquals("充值", Phone.label(Phone.focused()));
            Phone.key(Phone.FIRE);
            cancels("是否打开充值页面?");
            Phone.key(Phone.FIRE);
            opens(Phone.LEFT_SOFT, AppState.rechargeUrl);
        } finally {
            NetworkClient.disconnect(); // logged out again for the other tests
        }
    }

    @Test
    public void wapPagesAskThenOpenTheirPageAndTheBookPageOpensAtOnce() throws Exception {
        int[] tiles = {3, 5, 6};
        String[] questions = {"是否打开手机游戏页面?", "是否打开电影视频页面?", "是否打开娱乐资讯页面?"};
        String[] urls = {AppState.gameUrl, AppState.movieUrl, AppState.newsUrl};
        for (int i = 0; i < tiles.length; i++) {
            menu(tiles[i]);
            Phone.key(Phone.FIRE);
            cancels(questions[i]);
            Phone.key(Phone.FIRE);
            opens(Phone.LEFT_SOFT, urls[i]);
        }
        menu(8);
        opens(Phone.FIRE, "http://d.contacts.example");
    }

    @Test
    public void selectOpensTheFocusedTile() throws Exception {
        menu(3);
        pick(0);
        cancels("是否打开手机游戏页面?");
        menu(8);
        Phone.key(Phone.LEFT_SOFT);
        opens(Phone.FIRE, "http://d.contacts.example"); // 选择, the menu's first entry
    }

    @Test
    public void exitAsksThenEndsTheProgram() throws Exception {
        menu(2);
        Phone.key(Phone.RIGHT_SOFT);
        cancels("确认退出吗?");
        Phone.key(Phone.RIGHT_SOFT);
        int exits = Phone.exits, requests = Phone.requests.size();
        Phone.key(Phone.LEFT_SOFT);
        assertEquals(exits + 1, Phone.exits);
        assertEquals(requests, Phone.requests.size());
    }

    @Test
    public void withoutSmsLoginSaysNotSupportedAndOkStays() throws Exception {
        NetworkClient.disconnect();
        MainCanvas main = menu(4);
        String smsc = System.getProperty("wireless.messaging.sms.smsc");
        try {
            System.clearProperty("wireless.messaging.sms.smsc");
            Phone.key(Phone.FIRE); // 注册登录
            ((InputField) MainCanvas.getLoginItems(main)[0]).setText("h7nosms");
            ((InputField) MainCanvas.getLoginItems(main)[1]).setText("h7pass1");
            Phone.key(Phone.DOWN);
            Phone.key(Phone.DOWN);
            Widget login = Phone.focused();
            Phone.key(Phone.FIRE);
            assertEquals("您的手机不支持本业务!", Phone.dialog());
            Phone.key(Phone.RIGHT_SOFT); // no 取消
            assertEquals("您的手机不支持本业务!", Phone.dialog());
            int exits = Phone.exits;
            Phone.key(Phone.LEFT_SOFT);
            assertNull(Phone.dialog());
            assertSame(login, Phone.focused());
            assertEquals(exits, Phone.exits);
        } finally {
            System.setProperty("wireless.messaging.sms.smsc", smsc);
        }
    }
}
