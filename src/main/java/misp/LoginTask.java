package misp;

import unnamed.DialogCallback;
import unnamed.AppState;
import unnamed.Button;
import unnamed.Codec;
import unnamed.LoginRequest;
import unnamed.NetworkClient;
import unnamed.ResponseHeader;
import unnamed.Storage;
import unnamed.Task;
import unnamed.Widget;

// 登录: 连接服务器, 发送用户名/密码, 解析应答(令牌和短信计费信息)
final class LoginTask extends Task {
    private final MainCanvas screen;
    // 从登录界面发起(成功后 LoginSuccessAction 回到原界面); 自动登录时为 false
    private final boolean fromLogin;
    private final boolean autoLogin;
    private final boolean remember;

    LoginTask(MainCanvas screen, boolean fromLogin, boolean autoLogin, boolean remember) {
        this.screen = screen;
        this.fromLogin = fromLogin;
        this.autoLogin = autoLogin;
        this.remember = remember;
    }

    public final void execute() {
        try {
            screen.setProgressMax(2);
            NetworkClient.connectAny();
            if (cancelled) {
                screen.showDialog("已中断操作", DialogCallback.infoIcon, "确定", null, new DialogCallback());
                NetworkClient.disconnect();
                return;
            }
            screen.stepProgress();
            screen.setProgressTitle("正在验证用户");
            screen.hideCancelButton();
            NetworkClient.send(new LoginRequest(AppState.userName, AppState.password));
            ResponseHeader header = NetworkClient.receiveHeader();
            byte[] body = NetworkClient.readBytes(header.length - 12);
            screen.stepProgress();
            int status = readInt(body, 0);
            if (status == 0) {
                // int status | byte[32] token | int paid | int smsTotal | int smsRemaining | int orderId
                // | char[20] smsNumber | char[50] smsText | char[100] prompt
                byte[] token = new byte[32];
                System.arraycopy(body, 4, token, 0, 32);
                NetworkClient.authToken = token;
                AppState.paid = readInt(body, 36) != 0;
                AppState.smsTotal = readInt(body, 40);
                AppState.smsRemaining = readInt(body, 44);
                AppState.orderId = readInt(body, 48);
                AppState.smsNumber = readString(body, 52, 20, null);
                AppState.smsText = readString(body, 72, 50, "gb2312");
                AppState.smsPrompt = readString(body, 122, 100, "gb2312");
                AppState.connected = true;
                if (fromLogin) {
                    AppState.autoLogin = autoLogin;
                    AppState.rememberPassword = remember;
                    try {
                        Storage.saveSettings(AppState.userName, AppState.password);
                    } catch (Exception e) {
                    }
                }
                updateMainMenu();
                screen.showDialog("登录成功!", DialogCallback.infoIcon, "确定", null, new LoginSuccessAction(this));
            } else {
                NetworkClient.disconnect();
                if (status == 1) {
                    screen.showDialog("密码错误!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
                } else if (status == 2) {
                    screen.showDialog("用户名不存在!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
                } else {
                    screen.showDialog("登录失败!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
                }
            }
        } catch (Exception exception) {
            NetworkClient.disconnect();
            if ("0".equals(exception.getMessage())) {
                screen.showDialog("请检查网络是否有效和网络设置是否为cmnet,或者拨打客服电话400-00000-00!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
            } else {
                screen.showDialog("登录失败!", DialogCallback.errorIcon, "确定", null, new DialogCallback());
            }
        }
    }

    // 在主菜单上自动登录时, 把"注册登录"改为"个人资料"
    private final void updateMainMenu() {
        Widget[] items = MainCanvas.getMainMenuItems(screen);
        if (MainCanvas.getScreenId(screen) == 8 && !MainCanvas.isLoginShown(screen)) {
            ((Button) items[4]).setLabel("个人资料");
            ((Button) items[4]).setIcon(MainCanvas.getMenuIcons(screen)[9]);
        }
    }

    private static int readInt(byte[] data, int offset) {
        byte[] b = new byte[4];
        System.arraycopy(data, offset, b, 0, 4);
        return Codec.bytesToInt(b);
    }

    // 定长 char[] 字段, 以 NUL 填充; encoding 为 null 时按 ASCII(平台默认编码)读
    private static String readString(byte[] data, int offset, int length, String encoding) {
        int end = offset;
        int max = Math.min(offset + length, data.length);
        while (end < max && data[end] != 0) {
            end++;
        }
        try {
            if (encoding != null) {
                return new String(data, offset, end - offset, encoding).trim();
            }
        } catch (Exception e) {
        }
        return new String(data, offset, end - offset).trim();
    }

    static MainCanvas getScreen(LoginTask task) {
        return task.screen;
    }

    static boolean isFromLogin(LoginTask task) {
        return task.fromLogin;
    }
}
