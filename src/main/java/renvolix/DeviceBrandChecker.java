package renvolix;

/**
 * The device's stored identity and brand check, as the push SDK's device reports read them: the
 * stored value is PrefStore's (with its fallbacks), and the brand check is the cloud SDK holder's
 * brand flag (AppHolder.brandWithA).
 */
public final class DeviceBrandChecker {
    public static String getStoredValue() {
        return PrefStore.getStoredValue();
    }

    public static String getStoredValueTrimmed() {
        String value = PrefStore.getStoredValue();
        return value != null ? value.trim() : null;
    }

    /** An emulator's build or a device with su, where the event SDK skips the install referrer (EventManager.init). */
    public static boolean isEmulatorOrRooted() {
        return android.os.Build.FINGERPRINT.startsWith("generic") || android.os.Build.HARDWARE.contains("goldfish")
                || new java.io.File("/system/bin/su").exists() || new java.io.File("/system/xbin/su").exists();
    }

    public static boolean isBrandMatched() {
        return AppHolder.instance.brandWithA;
    }
}
