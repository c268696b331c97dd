/*
 * Caches, for each package name in static maps, whether PackageManager finds the package and
 * whether it is enabled, so each name is queried only once per process.
 */
package renvolix;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.HashMap;

public abstract class PackageEnabledChecker {

    public static final HashMap<String, Boolean> enabledCache = new HashMap(100);
    public static final HashMap<String, Boolean> enabledFlags = new HashMap(100);
    public static final HashMap<String, Boolean> pendingCache = new HashMap(100);

    /**
     * 判断应用是否已安装，结果会被缓存
     */
    public static boolean isPackageEnabled(Context applicationContext, String packageName) {
        // Returns the cached installed flag, not the enabled flag, so a package that is found but
        // disabled still gives true.
        queryPackageEnabled(applicationContext, packageName);
        Boolean enabled = enabledCache.get(packageName);
        if (enabled == null) {
            return false;
        } else {
            return enabled.booleanValue();
        }
    }

    /**
     * 判断应用是否已安装且已启用，结果会被缓存
     */
    public static boolean queryPackageEnabled(Context applicationContext, String packageName) {
        // On the first query, any Throwable, such as one for an unknown name, caches false for
        // both flags, so that name is not queried again.
        if (!enabledCache.containsKey(packageName)) {
            try {
                ApplicationInfo applicationInfo = applicationContext.getApplicationContext().getPackageManager()
                    .getApplicationInfo(packageName, 0);
                enabledCache.put(packageName, true);
                enabledFlags.put(packageName, applicationInfo.enabled);
                return applicationInfo.enabled;
            } catch (Throwable t) {
                enabledCache.put(packageName, false);
                enabledFlags.put(packageName, false);
                return false;
            }
        } else {
            Boolean installed = enabledCache.get(packageName);
            Boolean enabled = enabledFlags.get(packageName);
            // Later queries return installed and enabled together, and a missing entry counts as
            // false.
            return (installed != null && installed) && (enabled != null && enabled);
        }
    }
}
