/*
 * Holds application-wide state as public static fields that other classes read and assign
 * directly, with no accessors or locking, covering stored contacts and groups, login and settings
 * flags, service addresses, messaging values, history and server statistics.
 */
package unnamed;

import java.util.Vector;

public final class AppState {

    public static Vector contacts;

    public static Vector groups;

    public static boolean connected = false;

    public static boolean autoLogin = false;

    public static boolean rememberPassword = false;

    public static boolean askImport = true;

    public static String userName;

    public static String password;

    public static String rechargeUrl = "http://c.mobileportal.example";

    public static String newsUrl = "http://wap.mobileportal.example/news/index.wml";

    public static String gameUrl = "http://wap.mobileportal.example/game.wml";

    public static String movieUrl = "http://wap.mobileportal.example/movie/index.wml";

    public static Profile profile = new Profile();

    public static boolean paid = false;

    public static String smsNumber;

    public static String smsText;

    public static String smsPrompt;

    public static int smsTotal;

    public static HistoryEntry[] history;

    public static ServerStatistics statistics = new ServerStatistics();

    public static int smsRemaining;

    public static int orderId;

    static {
        new Vector();
    }

    /**
     * Fills contacts before groups and then applies stored settings; a settings failure is
     * swallowed, so contacts and groups stay loaded even when settings cannot be read.
     */
    public static void load() {
        contacts = Storage.loadAll();
        groups = Storage.getCategories();

        try {
            Storage.loadSettings();
        } catch (Exception ex) {
        }

    }


}
