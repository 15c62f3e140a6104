package unnamed;

import java.io.DataInputStream;
import java.io.OutputStream;
import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

// 与同步服务器之间的socket连接; 服务器地址取自应用属性 MISP-Server (如 socket://127.0.0.1:9999)
// 所有网络错误都抛出消息为 "0" 的 RuntimeException
public final class NetworkClient {
    // 登录后服务器下发的32字节令牌, 除注册和登录外每个请求都携带
    public static byte[] authToken = new byte[32];
    private static StreamConnection connection;
    private static DataInputStream input;
    private static OutputStream output;

    public static void connectAny() {
        disconnect();
        try {
            connection = (StreamConnection) Connector.open(AppDisplay.midlet.getAppProperty("MISP-Server"));
            input = connection.openDataInputStream();
            output = connection.openOutputStream();
        } catch (Exception e) {
            disconnect();
            throw new RuntimeException("0");
        }
    }

    public static void send(Packet packet) {
        sendRaw(packet.toBytes());
    }

    public static void sendRaw(byte[] data) {
        try {
            output.write(data);
            output.flush();
        } catch (Exception e) {
            throw new RuntimeException("0");
        }
    }

    public static ResponseHeader receiveHeader() {
        return new ResponseHeader(readBytes(12));
    }

    public static byte[] readBytes(int count) {
        try {
            byte[] data = new byte[count];
            input.readFully(data);
            return data;
        } catch (Exception e) {
            throw new RuntimeException("0");
        }
    }

    public static void disconnect() {
        try {
            if (input != null) {
                input.close();
            }
        } catch (Exception e) {
        }
        try {
            if (output != null) {
                output.close();
            }
        } catch (Exception e) {
        }
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (Exception e) {
        }
        input = null;
        output = null;
        connection = null;
        AppState.connected = false;
        authToken = new byte[32];
    }
}
