package renvolix;

import android.app.ActivityManager;
import android.content.Context;

/** The device's OpenGL ES version as the cloud SDK's device reports send it. */
public final class GlUtil {
    /** The GL ES version the device supports (major in the high 16 bits), 0 when unknown. */
    public static int getVersion() {
        ActivityManager manager = (ActivityManager) AppHolder.instance.application.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null ? manager.getDeviceConfigurationInfo().reqGlEsVersion : 0;
    }
}
