// Stand-in for the Facebook SDK's crash handler (its crash-report instrumentation), which came along
// flattened into renvolix. It records nothing and sends nothing: it hands every uncaught exception
// on to the handler that was the default before it, so the platform's own handling still runs.
package renvolix;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final Object lock = new Object();
    public static CrashHandler instance;
    private final Thread.UncaughtExceptionHandler previousHandler;

    public CrashHandler(Thread.UncaughtExceptionHandler previousHandler) {
        this.previousHandler = previousHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
