package renvolix;

import android.provider.Settings;

/** How often the device has been started up (the system's boot count), as the cloud SDK's module request reports it. */
public final class ResetUtils {
    public static long resetCount() {
        return Settings.Global.getInt(AppHolder.instance.application.getContentResolver(), Settings.Global.BOOT_COUNT, 0);
    }
}
