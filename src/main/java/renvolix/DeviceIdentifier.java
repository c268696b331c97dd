/*
 * Returns a process-wide cached identifier, filled first from DeviceBrandChecker's trimmed stored
 * value and then from its untrimmed one.
 */
package renvolix;

import android.text.TextUtils;

public class DeviceIdentifier {
    private static String cachedId = "";

    public static String getIdentifier() {
        // An empty result is never kept as final, so each call asks both sources again until one
        // gives a non-empty value.
        if (TextUtils.isEmpty(cachedId)) {
            cachedId = DeviceBrandChecker.getStoredValueTrimmed();
            if (TextUtils.isEmpty(cachedId)) {
                cachedId = DeviceBrandChecker.getStoredValue();
                if (TextUtils.isEmpty(cachedId)) {
                    return cachedId;
                }
            }
        }
        return cachedId;
    }
}
