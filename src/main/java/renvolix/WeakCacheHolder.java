/*
 * Shared map whose keys are held weakly, with each method call synchronized.
 */
package renvolix;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class WeakCacheHolder {

    public static final Map cache = Collections.synchronizedMap(
        new WeakHashMap());

}
