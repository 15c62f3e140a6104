package unnamed;

public class ActionCodes {
    public static int primaryCode = 1000;
    public static int secondaryCode = '\u2711';
    public static int tertiaryCode = '\u2712';
    public static int quaternaryCode = '\u2713';
    public static final int ERROR = '\u2711';
    public static final int INFO = '\u2712';
    public static final int CONFIRM = '\u2713';

    public void handleStart() {}

    public void handleStop() {}
}
