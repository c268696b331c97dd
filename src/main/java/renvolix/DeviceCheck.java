package renvolix;

import android.content.Context;

public class DeviceCheck {

    public static boolean checkDevice(Context context) {
        return RootDetector.isSuspicious(context);
    }
}
