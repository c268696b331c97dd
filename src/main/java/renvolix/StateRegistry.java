/*
 * Holds one static HashMap that every caller in the process shares.
 */
package renvolix;

import java.util.HashMap;

public abstract class StateRegistry {
    public static final HashMap REGISTRY = new HashMap(0);
}
