/*
 * Throttles cleanup: trimCache, synchronized on the class, submits a DelayedTaskRunnable to
 * ExecutorHolder2.executor only when more than 120 minutes have passed since the last submission
 * or since class load.
 */
package renvolix;

import java.util.HashMap;

public abstract class CacheCleaner2 {

    public static final HashMap cache = new HashMap<>(20);
    public static long lastCleanupMillis = System.currentTimeMillis();

    public static synchronized void trimCache() {
        // 1000 * 60 * 120 = 7,200,000 ms, so calls within two hours of the last run do nothing.
        if (System.currentTimeMillis() - lastCleanupMillis > 1000 * 60 * 120) {
            ExecutorHolder2.executor.execute(new DelayedTaskRunnable(7));
            lastCleanupMillis = System.currentTimeMillis();
        }
    }
}
