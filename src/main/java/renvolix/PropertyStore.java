package renvolix;

import android.content.Context;

/**
 * Base of a settings class read from one asset properties file (or the cloud copy of that file,
 * through AppUtils.getAssetProperty). properties is the file name; a value that is absent or does
 * not parse gives the default.
 */
public abstract class PropertyStore {
    public final String properties;

    public PropertyStore(Context context, String fileName) {
        this.properties = fileName;
    }

    public final int getInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(AppUtils.getAssetProperty(this.properties, key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public final long getLong(String key, long defaultValue) {
        try {
            return Long.parseLong(AppUtils.getAssetProperty(this.properties, key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
