package misp;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.impl.DeviceImpl;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;
import org.microemu.util.MemoryRecordStoreManager;

import syncserver.SyncServer;
import unnamed.Widget;

/** Test helper: MicroEmulator's headless device, the sync-server replacement, and MISP started on them. */
final class Phone {
    static final Vector requests = new Vector();
    static volatile int exits; // notifyDestroyed calls, recorded instead of starting the launcher
    static SyncServer server;
    static MISP midlet;
    static MIDletContext context;
    static MainCanvas canvas;

    static final EmulatorContext CTX = new EmulatorContext() {
        private final DisplayComponent dc = new NoUiDisplayComponent();
        private final InputMethod im = new J2SEInputMethod();
        private final DeviceDisplay dd = new J2SEDeviceDisplay(this);
        private final FontManager fm = new J2SEFontManager();
        public DisplayComponent getDisplayComponent() { return dc; }
        public InputMethod getDeviceInputMethod() { return im; }
        public DeviceDisplay getDeviceDisplay() { return dd; }
        public FontManager getDeviceFontManager() { return fm; }
        public InputStream getResourceAsStream(String n) { return Phone.class.getResourceAsStream(n); }
        public boolean platformRequest(String url) { requests.addElement(url); return false; }
    };

    /** Starts everything once per JVM; later calls return the running program. */
    static synchronized MainCanvas start() throws Exception {
        if (canvas != null) {
            MIDletBridge.registerMIDletContext(context); // an exit test's notifyDestroyed drops it
            MIDletBridge.setCurrentMIDlet(midlet);
            return canvas;
        }
        server = SyncServer.start(0);
        final String props = "MIDlet-Name: MISP\nMISP-Server: socket://127.0.0.1:" + server.port() + "\n";
        Common emulator = new Common(CTX) {
            { jad.read(new ByteArrayInputStream(props.getBytes("UTF-8"))); }
            public void notifyDestroyed(org.microemu.MIDletContext context) { exits++; }
        };
        emulator.setDevice(DeviceImpl.create(CTX, Phone.class.getClassLoader(), DeviceImpl.DEFAULT_LOCATION, J2SEDevice.class));
        emulator.setRecordStoreManager(new MemoryRecordStoreManager());
        System.setProperty("microedition.pim.version", "1.0");
        new smsstub.SmsConnector().registerImplementation(new java.util.HashMap());
        midlet = new MISP();
        context = MIDletBridge.getMIDletContext();
        MIDletBridge.setCurrentMIDlet(midlet); // the program's own worker threads find it too
        midlet.startApp();
        long end = System.currentTimeMillis() + 10000;
        while (!(current() instanceof MainCanvas) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        canvas = (MainCanvas) current();
        return canvas;
    }

    /** The screen the phone shows, once the display's pending events have run. */
    static Displayable current() throws Exception {
        final Object lock = new Object();
        synchronized (lock) {
            Display.getDisplay(midlet).callSerially(new Runnable() {
                public void run() {
                    synchronized (lock) {
                        lock.notify();
                    }
                }
            });
            lock.wait(2000);
        }
        return Display.getDisplay(midlet).getCurrent();
    }

    /** The caption a button shows (Button keeps it private). */
    static String label(Object button) throws Exception {
        java.lang.reflect.Field f = unnamed.Button.class.getDeclaredField("label");
        f.setAccessible(true);
        return (String) f.get(button);
    }

    static final int FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4;

    /** A field of the program's FormCanvas (its state, dialog lines, menu geometry). */
    static Object field(String name) throws Exception {
        java.lang.reflect.Field f = unnamed.FormCanvas.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(canvas);
    }

    /** Presses a key as the phone does, then waits until the program is idle again. */
    static void key(int code) throws Exception {
        press(code);
        settle();
    }

    /** Presses a key without waiting for idle (a worker blocks in a TextBox or on the server). */
    static void press(int code) throws Exception {
        java.lang.reflect.Method m = unnamed.FormCanvas.class.getDeclaredMethod("keyPressed", new Class[] {int.class});
        m.setAccessible(true);
        m.invoke(canvas, new Object[] {new Integer(code)});
    }

    /** Waits until no action or progress task is running (state 0 = busy, 4 = progress bar). */
    static void settle() throws Exception {
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 3) {
            Thread.sleep(100);
            int state = ((Integer) field("state")).intValue();
            quiet = state == 0 || state == 4 ? 0 : quiet + 1;
        }
    }

    /** The text of the dialog on screen, or null when no dialog is shown. */
    static String dialog() throws Exception {
        if (((Integer) field("state")).intValue() != 3) {
            return null;
        }
        Vector lines = (Vector) field("messageLines");
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < lines.size(); i++) {
            text.append(lines.elementAt(i));
        }
        return text.toString();
    }

    /** The focused widget of the current screen. */
    static Widget focused() {
        return canvas.getActiveWidget();
    }

    /** Closes the dialogs on screen with their left soft key. */
    static void dismiss() throws Exception {
        for (int i = 0; i < 5 && dialog() != null; i++) {
            key(LEFT_SOFT);
        }
    }

    /** Logs a new, paid user in through the program (no SMS charge). */
    static void loginPaid(String user) throws Exception {
        dismiss();
        server.addUser(user, "secret1", "e@x");
        server.setPaid(user, true);
        unnamed.AppState.userName = user;
        unnamed.AppState.password = "secret1";
        new Thread() {
            public void run() {
                canvas.tryLogin(true, false, false);
            }
        }.start();
        Thread.sleep(500);
        settle();
        org.junit.Assert.assertEquals("登录成功!", dialog());
        key(LEFT_SOFT);
        org.junit.Assert.assertTrue(unnamed.AppState.connected);
    }
}
