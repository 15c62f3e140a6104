// Stands in for MISP's sync server (the original is not available). It speaks the client's protocol:
// frames [int len][int cmd][int seq][32-byte token after login][body],
// little-endian ints, GB2312 NUL-padded char[N] fields. All data is kept in memory.
// Run: java syncserver.SyncServer <port>; tests: SyncServer.start(0) ... port().
package syncserver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SyncServer {
    static final Charset GB = Charset.forName("GB2312");
    static final Charset ASCII = Charset.forName("US-ASCII");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Service number the billing SMS goes to, and the text of that SMS. */
    static final String SMS_NUMBER = "10669588";
    static final String SMS_PROMPT = "开通MISP永久存储需发送短信,资费1元/条,";
    /** Keep every response within the client's original 4 KB frame limit. */
    static final int MAX_FRAME = 4096;

    static final class User {
        final String name;
        String passwordHex;   // MD5 hex of the password, as the client sends it
        final String email;
        String userType = "普通用户";
        String expireDate;
        int balance;
        boolean paid;
        final Map<String, byte[]> contacts = new LinkedHashMap<>();  // name -> raw 33-field record
        final Map<String, byte[]> accounts = new LinkedHashMap<>();  // name -> raw 5-field record
        final List<String[]> history = new ArrayList<>();            // {time, operation}
        final List<int[]> smsAcks = new ArrayList<>();               // {orderId, remaining}
        String lastContactTime = "";

        User(String name, String passwordHex, String email) {
            this.name = name;
            this.passwordHex = passwordHex.toLowerCase();
            this.email = email;
            this.expireDate = LocalDate.now().plusYears(1).toString();
        }

        void log(String operation) {
            history.add(new String[] {LocalDateTime.now().format(TIME), operation});
        }
    }

    private final ServerSocket serverSocket;
    private final Map<String, User> users = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextOrderId = 1;

    private SyncServer(int port) throws IOException {
        serverSocket = new ServerSocket(port);
        Thread acceptor = new Thread(this::acceptLoop, "SyncServer-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Starts a server on the given port (0 = any free port) and returns at once. */
    public static SyncServer start(int port) throws IOException {
        return new SyncServer(port);
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    /** Billing: paid users get no SMS request after login. Nothing in the protocol sets this. */
    public synchronized void setPaid(String user, boolean paid) {
        User u = users.get(user);
        if (u != null) {
            u.paid = paid;
        }
    }

    /** Test helper: register a user directly (password in clear). Returns false if the name exists. */
    public synchronized boolean addUser(String user, String password, String email) {
        if (users.containsKey(user)) {
            return false;
        }
        users.put(user, new User(user, md5Hex(password), email == null ? "" : email));
        return true;
    }

    /** Number of SMS acknowledgements (cmd 6) recorded for the user. */
    public synchronized int smsAcks(String user) {
        User u = users.get(user);
        return u == null ? 0 : u.smsAcks.size();
    }

    /** The user's stored contacts, each as received (33 lpstr fields), in upload order. */
    public synchronized List<byte[]> contacts(String user) {
        User u = users.get(user);
        return u == null ? new ArrayList<byte[]>() : new ArrayList<>(u.contacts.values());
    }

    /** The user's stored accounts, each as received (5 lpstr fields), in storage order. */
    public synchronized List<byte[]> accounts(String user) {
        User u = users.get(user);
        return u == null ? new ArrayList<byte[]>() : new ArrayList<>(u.accounts.values());
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9999;
        SyncServer server = start(port);
        System.out.println("MISP sync server listening on port " + server.port());
        while (true) {
            try {
                Thread.sleep(Long.MAX_VALUE);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread t = new Thread(() -> serve(socket), "SyncServer-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    // ---------------------------------------------------------------- one connection

    /** Per-connection state: the logged-in user, its token, the billing order and download cursors. */
    private static final class Session {
        User user;
        byte[] token;
        int orderId;
        List<byte[]> contactSnapshot;
        int contactCursor;
        List<byte[]> accountSnapshot;
        int accountCursor;
    }

    private void serve(Socket socket) {
        Session session = new Session();
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            while (true) {
                byte[] head = new byte[12];
                try {
                    in.readFully(head);
                } catch (EOFException eof) {
                    return;
                }
                ByteBuffer h = le(head);
                int len = h.getInt();
                int cmd = h.getInt();
                int seq = h.getInt();
                if (len < 12 || len > (1 << 20)) {
                    return;
                }
                byte[] body = new byte[len - 12];
                in.readFully(body);
                byte[] reply;
                synchronized (this) {
                    reply = handle(session, cmd, body);
                }
                if (reply == null) {
                    return;   // no valid answer possible (e.g. 56/81 without login): drop the connection
                }
                ByteBuffer frame = ByteBuffer.allocate(12 + reply.length).order(ByteOrder.LITTLE_ENDIAN);
                frame.putInt(12 + reply.length).putInt(cmd).putInt(seq).put(reply);
                out.write(frame.array());
                out.flush();
            }
        } catch (Exception e) {
            // malformed request or closed socket: end the session
        } finally {
            closeQuietly(socket);
        }
    }

    /** Returns the response body for one request, or null to close the connection. */
    private byte[] handle(Session s, int cmd, byte[] body) {
        ByteBuffer b = le(body);
        if (cmd == 1) {
            return register(b);
        }
        if (cmd == 4) {
            return login(s, b);
        }
        byte[] token = new byte[32];
        if (b.remaining() < 32) {
            return null;
        }
        b.get(token);
        if (s.user == null || !MessageDigest.isEqual(token, s.token)) {
            return (cmd == 56 || cmd == 81) ? null : ints(9);
        }
        User u = s.user;
        switch (cmd) {
            case 5: { // change password: char[50] name, hex32 digest, ts6, hex32 new password
                String name = fixed(b, 50, GB);
                String digest = fixed(b, 32, ASCII);
                String ts = fixed(b, 6, ASCII);
                String newHex = fixed(b, 32, ASCII);
                if (!name.equals(u.name) || !digest.equalsIgnoreCase(md5Hex(ts + u.passwordHex))) {
                    return ints(1);
                }
                if (newHex.length() != 32) {
                    return ints(3);
                }
                u.passwordHex = newHex.toLowerCase();
                u.log("修改密码");
                return ints(0);
            }
            case 6: { // SMS acknowledgement: int remaining, int orderId. Recorded, nothing is credited.
                int remaining = b.getInt();
                int orderId = b.getInt();
                if (orderId != s.orderId || s.orderId == 0) {
                    return ints(1, 0);
                }
                u.smsAcks.add(new int[] {orderId, remaining});
                u.log("发送计费短信(订单" + orderId + ")");
                return ints(0, 0);
            }
            case 32: { // profile: status, reserved, char[20] expireDate, balance, int n, userType
                byte[] type = u.userType.getBytes(GB);
                Out o = new Out();
                o.i(0).i(0).fixed(u.expireDate, 20, ASCII).i(u.balance).i(type.length).raw(type);
                return o.bytes();
            }
            case 33: { // statistics: status, contact count, char[20] last time, two unused pairs
                Out o = new Out();
                o.i(0).i(u.contacts.size()).fixed(u.lastContactTime, 20, ASCII);
                o.i(0).fixed("", 20, ASCII).i(0).fixed("", 20, ASCII);
                return o.bytes();
            }
            case 51: { // upload contacts: int n, byte flag, n x 33 lpstr
                Map<String, byte[]> batch = new LinkedHashMap<>();
                try {
                    int n = b.getInt();
                    b.get();
                    for (int i = 0; i < n; i++) {
                        int start = b.position();
                        String name = lpstr(b);
                        for (int f = 1; f < 33; f++) {
                            lpstr(b);
                        }
                        byte[] record = new byte[b.position() - start];
                        System.arraycopy(body, start, record, 0, record.length);
                        batch.put(name.length() > 0 ? name : new String(record, Charset.forName("ISO-8859-1")), record); // nameless: keyed by its bytes
                    }
                } catch (RuntimeException malformed) {
                    return ints(1, 1);
                }
                u.contacts.putAll(batch);
                if (!batch.isEmpty()) {
                    contactOperation(u, "上传" + batch.size() + "个联系人");
                }
                return ints(0, 0);
            }
            case 54: { // contact count, starts a download
                s.contactSnapshot = new ArrayList<>(u.contacts.values());
                s.contactCursor = 0;
                return ints(0, s.contactSnapshot.size());
            }
            case 56: { // next contact batch: int n, n records
                if (s.contactSnapshot == null) {
                    return ints(0);
                }
                int start = s.contactCursor;
                byte[] batch = nextBatch(s.contactSnapshot, start);
                s.contactCursor += le(batch).getInt();
                if (s.contactCursor >= s.contactSnapshot.size() && start < s.contactCursor) {
                    contactOperation(u, "下载" + s.contactSnapshot.size() + "个联系人");
                }
                return batch;
            }
            case 55: { // delete contacts by name: int n, n x char[50]
                int n = b.getInt();
                int removed = 0;
                for (int i = 0; i < n && b.remaining() >= 50; i++) {
                    if (u.contacts.remove(fixed(b, 50, GB)) != null) {
                        removed++;
                    }
                }
                contactOperation(u, "删除" + removed + "个联系人");
                return ints(0);   // idempotent: unknown names are not an error
            }
            case 80: { // stored-account count, starts a download
                s.accountSnapshot = new ArrayList<>(u.accounts.values());
                s.accountCursor = 0;
                return ints(0, s.accountSnapshot.size());
            }
            case 81: { // next account batch
                if (s.accountSnapshot == null) {
                    return ints(0);
                }
                byte[] batch = nextBatch(s.accountSnapshot, s.accountCursor);
                s.accountCursor += le(batch).getInt();
                return batch;
            }
            case 82:   // add account
            case 83: { // update account (key = name)
                int start = b.position();
                String name = lpstr(b);
                for (int f = 1; f < 5; f++) {
                    lpstr(b);
                }
                if (name.length() == 0) {
                    return ints(1);
                }
                if (cmd == 82 && u.accounts.containsKey(name)) {
                    return ints(2);
                }
                byte[] record = new byte[b.position() - start];
                System.arraycopy(body, start, record, 0, record.length);
                u.accounts.put(name, record);
                u.log((cmd == 82 ? "上传账号:" : "更新账号:") + name);
                return ints(0);
            }
            case 84: { // delete account by name
                String name = fixed(b, 50, GB);
                if (u.accounts.remove(name) != null) {
                    u.log("删除账号:" + name);
                }
                return ints(0);
            }
            case 96: { // history: status, n, n x (char[50] time, char[100] operation), newest first
                int max = (MAX_FRAME - 12 - 8) / 150;
                List<String[]> rows = new ArrayList<>(u.history);
                Collections.reverse(rows);
                if (rows.size() > max) {
                    rows = rows.subList(0, max);
                }
                Out o = new Out();
                o.i(0).i(rows.size());
                for (String[] r : rows) {
                    o.fixed(r[0], 50, GB).fixed(r[1], 100, GB);
                }
                return o.bytes();
            }
            default:
                return ints(9);
        }
    }

    private byte[] register(ByteBuffer b) {
        String name = fixed(b, 50, GB);
        String hex = fixed(b, 32, ASCII);
        String email = fixed(b, 50, GB);
        if (name.length() == 0 || hex.length() != 32) {
            return ints(1);
        }
        if (users.containsKey(name)) {
            return ints(2);
        }
        User u = new User(name, hex, email);
        users.put(name, u);
        u.log("注册");
        return ints(0);
    }

    /** Login reply (222-byte body): status, token[32], paid, smsTotal, smsRemaining,
     *  orderId, char[20] smsNumber, char[50] smsText, char[100] prompt. */
    private byte[] login(Session s, ByteBuffer b) {
        String name = fixed(b, 50, GB);
        String digest = fixed(b, 32, ASCII);
        String ts = fixed(b, 6, ASCII);
        User u = users.get(name);
        int status = u == null ? 2 : digest.equalsIgnoreCase(md5Hex(ts + u.passwordHex)) ? 0 : 1;
        Out o = new Out();
        if (status != 0) {
            return o.i(status).raw(new byte[32]).i(0).i(0).i(0).i(0)
                    .fixed("", 20, ASCII).fixed("", 50, GB).fixed("", 100, GB).bytes();
        }
        s.user = u;
        s.token = newToken();
        s.contactSnapshot = null;
        s.accountSnapshot = null;
        u.log("登录");
        if (u.paid) {
            s.orderId = 0;
            return o.i(0).raw(s.token).i(1).i(0).i(0).i(0)
                    .fixed("", 20, ASCII).fixed("", 50, GB).fixed("", 100, GB).bytes();
        }
        s.orderId = nextOrderId++;
        return o.i(0).raw(s.token).i(0).i(1).i(1).i(s.orderId)
                .fixed(SMS_NUMBER, 20, ASCII).fixed("MISP" + s.orderId, 50, GB).fixed(SMS_PROMPT, 100, GB).bytes();
    }

    private static void contactOperation(User u, String operation) {
        u.lastContactTime = LocalDateTime.now().format(TIME);
        u.log(operation);
    }

    /** [int n][n records] from the snapshot at the cursor; at least one record if any is left. */
    private static byte[] nextBatch(List<byte[]> records, int cursor) {
        Out o = new Out();
        int n = 0;
        int size = 12 + 4;
        for (int i = cursor; i < records.size(); i++) {
            byte[] r = records.get(i);
            if (n > 0 && size + r.length > MAX_FRAME) {
                break;
            }
            o.raw(r);
            size += r.length;
            n++;
        }
        byte[] recs = o.bytes();
        return new Out().i(n).raw(recs).bytes();
    }

    private byte[] newToken() {
        String chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        byte[] t = new byte[32];
        for (int i = 0; i < t.length; i++) {
            t[i] = (byte) chars.charAt(random.nextInt(chars.length()));
        }
        return t;
    }

    // ---------------------------------------------------------------- encoding helpers

    static ByteBuffer le(byte[] data) {
        return ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }

    static byte[] ints(int... values) {
        Out o = new Out();
        for (int v : values) {
            o.i(v);
        }
        return o.bytes();
    }

    /** A fixed N-byte field: the bytes up to the first NUL (or all N), decoded. */
    static String fixed(ByteBuffer b, int n, Charset cs) {
        byte[] raw = new byte[n];
        b.get(raw);
        int end = 0;
        while (end < n && raw[end] != 0) {
            end++;
        }
        return new String(raw, 0, end, cs);
    }

    /** A short length (unsigned) + that many GB2312 bytes. */
    static String lpstr(ByteBuffer b) {
        int len = b.getShort() & 0xffff;
        byte[] raw = new byte[len];
        b.get(raw);
        return new String(raw, GB);
    }

    static String md5Hex(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(GB));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    /** Little-endian response builder. */
    static final class Out {
        private final ByteArrayOutputStream buf = new ByteArrayOutputStream();

        Out i(int v) {
            buf.write(v);
            buf.write(v >> 8);
            buf.write(v >> 16);
            buf.write(v >> 24);
            return this;
        }

        Out raw(byte[] data) {
            buf.write(data, 0, data.length);
            return this;
        }

        /** NUL-padded N-byte field, cut at a character boundary if too long. */
        Out fixed(String s, int n, Charset cs) {
            byte[] field = new byte[n];
            int used = 0;
            for (int i = 0; i < s.length(); i++) {
                byte[] c = s.substring(i, i + 1).getBytes(cs);
                if (used + c.length > n) {
                    break;
                }
                System.arraycopy(c, 0, field, used, c.length);
                used += c.length;
            }
            return raw(field);
        }

        byte[] bytes() {
            return buf.toByteArray();
        }
    }
}
