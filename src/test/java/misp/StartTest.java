package misp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.AppState;
import unnamed.Button;
import unnamed.InputField;
import unnamed.NetworkClient;
import unnamed.Widget;

public class StartTest {
    @Test
    public void startShowsMainMenuWithNineTiles() throws Exception {
        MainCanvas main = Phone.start();
        if (Phone.current() != main || AppState.connected) { // another test ran first: as at start, not logged in
            NetworkClient.disconnect();
            main.handleKey(4);
        }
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
