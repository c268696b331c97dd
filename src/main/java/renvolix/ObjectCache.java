/*
 * One static, untyped ConcurrentHashMap shared by every user of this class.
 */
package renvolix;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ObjectCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
