/*
 * Holds the active query object chosen by a config value, and clears a stored set of values at
 * most once per day. The constructor installs mode 0, then calls updateCacheMode. That method
 * reads the config, keeps only 0, 1 or 2, and swaps in the matching ReportModeQuery under
 * modeLock. resetDailyIfNeeded loads the last reset day from preferences once and compares it with
 * today's midnight. On a change, it records the new day and clears the store under cacheLock.
 */
package renvolix;

import java.util.Calendar;
import java.util.TimeZone;

public final class Branch {

    public final Object cacheLock;
    public volatile StateQuery cache;
    public int cacheMode;

    public final Object modeLock;
    public volatile long lastResetTime;

    public Branch() {
        this.cacheLock = new Object();
        this.modeLock = new Object();
        this.lastResetTime = 0L;
        this.cache = new ReportModeQuery(0);
        this.cacheMode = 0;
        DefaultState defaultState = StateHolder.defaultState;
        SharedHolder.instance.initialize();
        updateCacheMode();
    }

    /**
     * A value that fails to parse, or parses to anything other than 0, 1 or 2, yields 0; for
     * example, "7" and "x" both give 0.
     */
    public static int readCacheMode() {
        int mode;
        String value = AppUtils.getConfigString("8YPxif", "0");
        mode = 0;
        try {
            mode = Integer.parseInt(value);
        } catch (Exception ignored) {
        }
        return mode == 0 || mode == 1 || mode == 2 ? mode : 0;
    }

    public final void updateCacheMode() {
        int mode;
        mode = readCacheMode();
        // The unlocked test skips the lock when nothing changed. The test is repeated inside the
        // lock because another thread may have switched modes in between.
        if (this.cacheMode == mode) return;
        synchronized (this.modeLock) {
            if (this.cacheMode == mode) return;
            this.cacheMode = mode;
            // Each mode swaps in that mode's answers to EventFilter's rules.
            if (mode == 0) {
                this.cache = new ReportModeQuery(0);
            } else if (mode == 1) {
                this.cache = new ReportModeQuery(1);
            } else if (mode == 2) {
                this.cache = new ReportModeQuery(2);
            }
        }
    }

    // Clears the stored values once per day, counted from midnight in GMT+8.
    public final void resetDailyIfNeeded() {
        boolean needsReset;
        long currentDay;
        Calendar cal;
        try {
            cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.MILLISECOND, 0);
            currentDay = cal.getTimeInMillis();
        } catch (Exception ignored) {
            return;
        }
        // lastResetTime starts at 0, so the first call loads the saved day. It does so under
        // cacheLock with a second check, so that only one thread reads it.
        if (this.lastResetTime == 0L) {
            synchronized (this.cacheLock) {
                if (this.lastResetTime == 0L) {
                    this.lastResetTime = SharedPreferencesCache.getInstance(
                            AppHolder.instance.context,
                            SdkEnv.getKeyPrefix() + "_flmss_sp").getLong("f_m_rstm", 0L);
                }
            }
        }
        needsReset = currentDay != this.lastResetTime;
        if (needsReset) {
            SharedPreferencesCache.getInstance(AppHolder.instance.context, SdkEnv.getKeyPrefix() + "_flmss_sp")
                    .edit().putLong("f_m_rstm", currentDay).apply();
            this.lastResetTime = currentDay;
        }

        if (needsReset) {
            synchronized (this.cacheLock) {
                CollectionUtils2.edit().clear().apply();
            }
        }
    }
}
