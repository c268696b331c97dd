package org.galvalor.stark.core.registry;

import java.util.HashMap;

/** The ad screen of each network, by the source tag that its adapter registers at init. */
public final class AdapterRegistry {
    public static final HashMap<String, Class<?>> adapters = new HashMap<>();

    private AdapterRegistry() {
    }
}
