/*
 * Holds two shared static stores: a concurrent map and a four-slot repository array.
 */
package renvolix;

import java.util.concurrent.ConcurrentHashMap;

public final class Caches {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
    public static final ResourceRepository[] pool = new ResourceRepository[4];
}
