/*
 * Process-wide holder of one HashMap, created eagerly in the static initializer. getInstance
 * builds a fresh registry only if instance has been set to null.
 */
package renvolix;

import java.util.HashMap;

public final class SharedRegistry {
    public static SharedRegistry instance;
    public final HashMap entries = new HashMap();

    static {
        SharedRegistry registry = new SharedRegistry();
        instance = registry;
    }

    public static SharedRegistry getInstance() {
        SharedRegistry registry = instance;
        if (registry == null) {
           registry = new SharedRegistry();
           instance = registry;
        }
        return registry;
    }
}
