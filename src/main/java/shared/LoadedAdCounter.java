package shared;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts, per ad network, the full-screen ads loaded and not yet shown, so that an adapter starts no second one.
 */
public final class LoadedAdCounter {

    private static final LoadedAdCounter INSTANCE = new LoadedAdCounter();

    private final Map<String, Integer> counts = new HashMap<>();

    private LoadedAdCounter() {
    }

    public static LoadedAdCounter getInstance() {
        return INSTANCE;
    }

    public synchronized int getCount(String key) {
        Integer count = counts.get(key);
        return count == null ? 0 : count;
    }

    public synchronized void increment(String key) {
        counts.put(key, getCount(key) + 1);
    }

    public synchronized void decrement(String key) {
        int count = getCount(key);
        if (count > 0) {
            counts.put(key, count - 1);
        }
    }
}
