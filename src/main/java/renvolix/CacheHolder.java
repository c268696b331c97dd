/*
 * Holds one shared DelegateHolder, kind 17, whose delegate is set to a new ConcurrentHashMap
 * before it is published.
 */
package renvolix;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheHolder {

    public static final DelegateHolder CACHE;

    static {
        DelegateHolder temp = new DelegateHolder(17);
        temp.delegate = new ConcurrentHashMap<>();
        CACHE = temp;
    }
}
