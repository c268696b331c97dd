/*
 * Holds one process-wide, raw-typed concurrent map that is shared through a static field.
 */
package renvolix;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ConcurrentCacheHolder {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
