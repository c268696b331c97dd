package renvolix;

import android.content.Context;

public class PermissionChecker {
    public static boolean isEnabled() {
        boolean enabled = true;

        if (!AppContext2.isDebuggable()) {
            Context context = AppContext2.getContext();
            enabled = SampleGate.isSampled(context, 1);
        }

        return enabled;
    }

    public static boolean isGranted(Context context) {
        return SampleGate.isSampled(context, 1);
    }

    public static boolean isAllowedTen() {
        Context context = AppContext2.getContext();
        return SampleGate.isSampled(context, 10);
    }

    public static boolean isGrantedAlt(Context context) {
        return SampleGate.isSampled(context, 1);
    }

    public static boolean checkStorage(Context context) {
        return SampleGate.isSampled(context, 1);
    }

    public static boolean checkLocation(Context context) {
        return SampleGate.isSampled(context, 1);
    }

    public static boolean checkCamera(Context context) {
        return SampleGate.isSampled(context, 1);
    }
}
