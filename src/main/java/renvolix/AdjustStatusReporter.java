package renvolix;

/**
 * Keeps the decision whether Adjust is started: 1 starts it, 0 skips it. ResultUtils.shouldInitAdjust
 * reports each fresh decision here, and it and the application's start read it back as "ksaiad" in the
 * "ad_sp_helper" preferences, where -1 means no decision yet.
 */
public final class AdjustStatusReporter {
    private AdjustStatusReporter() {
    }

    public static void report(int status) {
        SharedPreferencesCache.getInstance(AppHolder.holder.context, "ad_sp_helper").edit().putLong("ksaiad", status).apply();
    }
}
