package renvolix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

/**
 * Rate-limits an action: it is allowed once getInterval() ms have passed since the time saved
 * under getKey().
 */
@SuppressLint("LongLogTag")
public abstract class CooldownChecker {

    public final Context context;
    public boolean disabled;

    public CooldownChecker(Context context) {
        this.context = context;
    }

    /**
     * @return key used for persisting the timestamp value of the action we're trying to check
     */
    public abstract String getKey();

    /**
     * @return millis for how long this action should be prevented
     */
    public abstract long getInterval();

    public abstract boolean isEnabled();

    public String getSuffix() {
        return null;
    }

    /**
     * @return true if enough time has expired since the last time the timestamp was updated
     */
    public final boolean isExpired() {
        // Disabled, an empty key or a negative interval all count as not expired, so the action
        // stays blocked.
        if (disabled) {
            return false;
        }
        String key = getKey();
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        long interval = getInterval();
        if (interval < 0) {
            return false;
        }
        // A missing timestamp reads as 0, so the first check passes once now exceeds the interval.
        long last = PrefsHelper.getLong2(context, key, 0);
        long now = System.currentTimeMillis();
        // a clock set back before the saved time also counts as expired
        return now < last || now - last > interval;
    }

    public abstract void handleResult(MultiCallbackHolder result);

    public void reset() {
        String key = getKey();
        // Stores 0 under the key, which makes the saved time the start of the epoch.
        SharedPreferencesCache.getInstance(context, PrefsHelper.PREFS_NAME).edit().putLong(key, 0).commit();
    }
}
