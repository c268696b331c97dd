/*
 * A process-wide PropertyStore loaded from "a_global.prop". It is created lazily on first request
 * and exposes the account host setting with a built-in default.
 */
package renvolix;

import android.content.Context;
import android.text.TextUtils;

public final class GlobalProperties extends PropertyStore {

    /**
     * Volatile, so that a thread reading the instance outside the lock sees it fully constructed.
     */
    public static volatile GlobalProperties instance;

    public GlobalProperties(Context context, String config) {
        super(context, config);
    }

    public static GlobalProperties getInstance(Context context) {
        // Double-checked locking means only the first caller pays for synchronisation. The
        // application context is stored rather than the caller's context, so an activity passed in
        // is not retained.
        if (instance == null) {
            synchronized (GlobalProperties.class) {
                if (instance == null) {
                    instance = new GlobalProperties(context.getApplicationContext(), "a_global.prop");
                }
            }
        }
        return instance;
    }

    public final String getHost() {
        ((AccountConfig) MediaUtils.getHolder().fourth).getClass();
        if (!TextUtils.isEmpty(null)) {
            return null;
        }
        ((AccountConfig) MediaUtils.getHolder().fourth).getClass();
        // Looks up "host" in the loaded properties and passes a default account URL for when the
        // key has no value.
        return AppUtils.getAssetProperty(this.properties, "host", "https://account.example/v2/");
    }
}
