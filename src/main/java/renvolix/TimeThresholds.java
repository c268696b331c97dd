package renvolix;

import android.content.Context;

public class TimeThresholds {

    public static boolean isWithinMinute(long ageMillis) {
        return ageMillis < 60000L;
    }

    public static boolean isRecentInstall(Context context) {
        long installTime = PackageInfoUtil.getFirstInstallTime(context);
        long now = System.currentTimeMillis();
        return now - installTime < 30L * 60L * 1000L;
    }

    public static boolean isWithinFiveMinutes(long ageMillis) {
        return ageMillis < 5L * 60L * 1000L;
    }
}
