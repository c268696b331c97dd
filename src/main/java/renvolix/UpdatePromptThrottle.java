package renvolix;

import android.content.Context;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.util.Arrays;


/**
 * UpdatePromptThrottle - update prompt throttle policy
 */
public class UpdatePromptThrottle {

    private static class PromptKeys {
        static String KEY_PREFIX = StringDecoder.decode("");
        static String COUNT_KEY = StringDecoder.decode("");
        static String SHOWN_KEY = StringDecoder.decode("");
        static String FORCE_KEY = StringDecoder.decode("");
        static String DISMISS_KEY = StringDecoder.decode("");

        static String countKey(ApkInfo item) {
            return TextUtils.join(StringDecoder.decode(""), Arrays.asList(COUNT_KEY, item.packageName, item.versionCode));
        }

        static String shownKey(ApkInfo item) {
            return item.isForced() ?
                    TextUtils.join(StringDecoder.decode(""), Arrays.asList(FORCE_KEY, item.packageName, item.versionCode)) :
                    TextUtils.join(StringDecoder.decode(""), Arrays.asList(SHOWN_KEY, item.packageName, item.versionCode));
        }

        static String dismissKey(ApkInfo item) {
            return TextUtils.join(StringDecoder.decode(""), Arrays.asList(DISMISS_KEY, item.packageName, item.versionCode));
        }
    }

    public static boolean shouldShow(Context context, ApkInfo item) {
        return item.isForced() ? shouldShowForced(context, item) : shouldShowNormal(context, item);
    }

    public static synchronized void incrementShowCount(Context context, ApkInfo item) {
        int count = getShowCount(context, item);
        PrefsHelper3.putInt(context, PromptKeys.KEY_PREFIX, PromptKeys.countKey(item), count + 1);
    }

    public static void recordShownTime(Context context, ApkInfo item) {
        PrefsHelper3.putLong(context, PromptKeys.KEY_PREFIX, PromptKeys.shownKey(item), System.currentTimeMillis());
    }

    public static boolean isIntervalElapsed(Context context, ApkInfo item) {
        long lastDismissTime = getLastDismissTime(context, item);

        long waitInterval = UpdateManager.getInstance().getConfig().getDismissInterval();
        return System.currentTimeMillis() - lastDismissTime >= waitInterval;
    }

    public static void recordDismissTime(Context context, ApkInfo item) {
        PrefsHelper3.putLong(context, PromptKeys.KEY_PREFIX, PromptKeys.dismissKey(item), System.currentTimeMillis());
    }

    private static boolean shouldShowNormal(Context context, ApkInfo item) {
        if (item.isForced()) return false;

        int count = getShowCount(context, item);
        int total = UpdateManager.getInstance().getConfig().getMaxPromptCount();
        if (count >= total) return false;

        long lastTime = getLastShownTime(context, item);
        if (lastTime <= 0) return true;

        long currentTime = System.currentTimeMillis();
        long interval = UpdateManager.getInstance().getConfig().getPromptInterval();
        long elapsed = currentTime - lastTime;
        return elapsed < 0 || elapsed >= interval;
    }

    private static boolean shouldShowForced(Context context, ApkInfo item) {
        if (!item.isForced()) return false;

        long lastTime = getLastShownTime(context, item);
        if (lastTime <= 0) return true;

        long currentTime = System.currentTimeMillis();
        long interval = UpdateManager.getInstance().getConfig().getForcePromptInterval();
        long elapsed = currentTime - lastTime;
        return elapsed < 0 || elapsed >= interval;
    }

    private static int getShowCount(Context context, ApkInfo item) {
        return PrefsHelper3.getInt(context, PromptKeys.KEY_PREFIX, PromptKeys.countKey(item), 0);
    }

    private static long getLastShownTime(Context context, ApkInfo item) {
        return PrefsHelper3.getLong(context, PromptKeys.KEY_PREFIX, PromptKeys.shownKey(item), -1L);
    }

    private static long getLastDismissTime(Context context, ApkInfo item) {
        return PrefsHelper3.getLong(context, PromptKeys.KEY_PREFIX, PromptKeys.dismissKey(item), -1L);
    }
}
