package unnamed;

import java.util.Vector;

public final class AppState {

    public static Vector cachedList;

    public static Vector pendingList;

    public static boolean connected = false;

    public static boolean running = false;

    public static boolean paused = false;

    public static boolean soundEnabled = true;

    public static String sessionKey;

    public static String userName;

    public static String baseUrl = "http://c.mobileportal.example";

    public static String newsUrl = "http://wap.mobileportal.example/news/index.wml";

    public static String gameUrl = "http://wap.mobileportal.example/game.wml";

    public static String movieUrl = "http://wap.mobileportal.example/movie/index.wml";

    public static Profile screenStack = new Profile();

    public static boolean updating = false;

    public static String helpUrl;

    public static String selectedTitle;

    public static String statusText;

    public static int pageIndex;

    public static HistoryEntry[] pageItems;

    public static ServerStatistics canvas = new ServerStatistics();

    public static int scrollOffset;

    public static int retryCount;

    static {
        new Vector();
    }

    public static void load() {
        cachedList = Storage.loadAll();
        pendingList = Storage.getCategories();

        try {
            Storage.loadSettings();
        } catch (Exception ex) {
        }

    }


}
