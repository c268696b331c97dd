package renvolix;

import android.content.Context;

import java.util.HashMap;

/**
 * Load parameters of a mediation ad request: extras (fallback) and the request id (next); one subclass a
 * type of ad.
 */
public abstract class TokenProvider {
    public Object fallback;
    public Object next;

    public TokenProvider() {
        this.fallback = new HashMap<>();
    }

    public TokenProvider(Context context, Class<?> fallbackClass) {
        this.next = context;
        this.fallback = fallbackClass;
    }

    public TokenProvider(int i) {}
}
