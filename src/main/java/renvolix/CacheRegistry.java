/*
 * Holds one process-wide raw HashMap, reachable statically as entries.
 */
package renvolix;

import java.util.HashMap;

public abstract class CacheRegistry {
    public static final HashMap entries = new HashMap();
}
