package renvolix;

import java.util.HashMap;

/**
 * The adapters the application registers once at start, keyed by network code ("max", "mxn",
 * "adm", ...). The SDK context and the ad loaders look adapters up here.
 */
public final class AdapterRegistry {
    public static final HashMap adapters = new HashMap();
}
