package unnamed;

public class DialogCallback {
    public static int warningIcon = 1000;
    public static int errorIcon = '\u2711';
    public static int infoIcon = '\u2712';
    public static int confirmIcon = '\u2713';

    public void onOk() {}

    public void onCancel() {}
}
