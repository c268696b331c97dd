/*
 * Does all its work in a static initializer that runs once at class initialization, building
 * objects and reading values whose results are discarded.
 */
package renvolix;

import android.os.SystemClock;

public abstract class CacheConfig {
    public static final int DEFAULT_MODE = 0;

    static {
        DispatcherFactory dispatcherFactory = new DispatcherFactory(10);
        new ScopeHolder(dispatcherFactory);
        SystemClock.elapsedRealtime();
        AppConfig2.INSTANCE.getClass();
        Math.max(5, Math.max(ExperimentConfig.getInt("JgFE8T", 30), 1));
    }
}
