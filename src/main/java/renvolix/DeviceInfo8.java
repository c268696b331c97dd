package renvolix;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * The device line of a crash record: brand, device, screen and language.
 */
public class DeviceInfo8 {

    public static String getDeviceInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Build.BRAND + "/" + Build.DEVICE + "/" + metrics.widthPixels + "x" + metrics.heightPixels
                + "@" + metrics.densityDpi + "/" + Locale.getDefault();
    }
}
