/*
 * Holds one static SharedState shared by all instances, plus a per-instance HashMap.
 */
package renvolix;

import java.util.HashMap;

public final class SharedStateHolder {

    public static final SharedState sharedState = new SharedState();

    public final HashMap cache = new HashMap();
}
