package renvolix;

import java.util.HashMap;

/**
 * The process-wide value SharedHolder.instance holds: a lookup of states by key. Branch reads
 * StateHolder.defaultState and then initialises it; AdUtils.getCurrentTheme reads key 1.
 */
public final class SharedValue {

    public final HashMap<Integer, Object> functionULookup = new HashMap<>();

    public synchronized void initialize() {
        if (!this.functionULookup.containsKey(1)) {
            this.functionULookup.put(1, StateHolder.defaultState);
        }
    }
}
