package renvolix;

import android.content.Context;

/**
 * Settings read from one properties file of the app's assets (or the cloud's copy of it, as
 * AppUtils.getAssetProperty resolves): the file name, and its whole-number values.
 */
public abstract class PropertyStore {
    public final Context context;
    /** The properties file name, e.g. "app_strategy.prop". */
    public final String properties;

    public PropertyStore(Context context, String properties) {
        this.context = context;
        this.properties = properties;
    }

    /** The key's value as an int; the default when it is absent or not a number. */
    public final int getInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(AppUtils.getAssetProperty(properties, key, String.valueOf(defaultValue)).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** The key's value as a long; the default when it is absent or not a number. */
    public final long getLong(String key, long defaultValue) {
        try {
            return Long.parseLong(AppUtils.getAssetProperty(properties, key, String.valueOf(defaultValue)).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
