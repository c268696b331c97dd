package shared;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts, per ad network, the full-screen ads being loaded, so that an adapter starts no second one.
 */
public final class LoadingAdCounter {

    private static final LoadingAdCounter INSTANCE = new LoadingAdCounter();

    private final Map<String, Integer> counts = new HashMap<>();

    private LoadingAdCounter() {
    }

    public static LoadingAdCounter getInstance() {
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
