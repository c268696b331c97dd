// Stand-in for an internal class of the IronSource SDK (x1 in its minified build; the SDK is not served): its one
// shared instance, which the app's provider (ProviderFactory2 kind 0) hands out.
package com.ironsource;

public final class x1 {
    private static final x1 INSTANCE = new x1();

    public static x1 b() {
        return INSTANCE;
    }
}
