package renvolix;

import org.hera.crash.CrashListener;
import org.hera.crash.HeraStore;

/**
 * Adds the last lines of the device's log to the crash record (entry "logcat").
 */
public class LogcatReporter extends CrashListener {

    @Override
    public void onCrash(HeraStore store, Thread thread, Throwable throwable) {
        try {
            Process process = new ProcessBuilder("logcat", "-d", "-v", "threadtime", "-t", "500")
                    .redirectErrorStream(true).start();
            store.getEntries().putStream("logcat", process.getInputStream());
            process.destroy();
        } catch (Throwable ignored) {
        }
    }
}
