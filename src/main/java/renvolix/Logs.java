package renvolix;

public final class Logs {
    public static void log() {
    }

    public static void logWithArg(String method, Object arg) {
    }

    public static void logWithArgs(String method, Object arg1, Object arg2, Object arg3) {
    }

    public static void logMessage(String msg) {
    }
}
