package renvolix;

import android.content.Context;

/** Stand-in for the adoto SDK's last start step in EventManager.init; it keeps the context it is given. */
public final class Bootstrap2 {
    public static Context context;

    public static void init(Context value) {
        context = value;
    }
}
