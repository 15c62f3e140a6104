package misp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import unnamed.Button;
import unnamed.InputField;
import unnamed.NetworkClient;
import unnamed.Widget;

public class StartTest {
    @Rule
    public final Timeout timeout = Timeout.seconds(120); // a program that hangs fails the test

    @Test
    public void startShowsMainMenuWithNineTiles() throws Exception {
        MainCanvas main = Phone.start();
        NetworkClient.disconnect(); // as at start, whatever test ran before: not logged in, 注册登录 focused
        main.showMainMenu(4);
        assertSame(main, Phone.current());
        Widget[] items = MainCanvas.getMainMenuItems(main);
        String[] tiles = {"通讯录", "名片储存", "账号储存", "手机游戏", "注册登录", "电影视频", "资讯娱乐", "历史操作", "手机读书"};
        for (int i = 0; i < tiles.length; i++) {
            assertTrue(items[i] instanceof Button);
            assertEquals(tiles[i], Phone.label(items[i]));
        }
        assertTrue(items[9] instanceof InputField);
        assertEquals("搜", Phone.label(items[10]));
        Phone.key(Phone.DOWN);
        assertSame(items[5], Phone.focused());
    }
}
