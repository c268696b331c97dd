package renvolix;

import java.util.concurrent.ConcurrentHashMap;

/** The cloud config's files by their last use: touch stamps a file's name with the time now (cloud.PropertiesWriter after a write). */
public final class CacheIndex {
    public static final ConcurrentHashMap<String, Long> lastUsed = new ConcurrentHashMap<>();

    public static void touch(String fileName) {
        lastUsed.put(fileName, System.currentTimeMillis());
    }
}
