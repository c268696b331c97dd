/*
 * Sends ad revenue to the Adjust SDK through four methods that share one shape: check a token,
 * build an AdjustEvent, set revenue and currency, call Adjust.trackEvent, then log the point, unit
 * id, revenue and currency. The two instance methods also require the unit to appear in
 * highUnitIds and a flag under "nova_config" in DownloadQuery to be false. They set that flag
 * before sending, so each of their reports goes out at most once while the flag stays true.
 */
package renvolix;

import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class AdjustRevenueTracker {
    public static volatile AdjustRevenueTracker INSTANCE;
    /**
     * Comma-terminated list of unit ids. A unit matches when the list contains its id followed by
     * a comma, so with "u1,u2," the unit "u2" matches through "u2,". An empty or null value blocks
     * both high-value reports.
     */
    public volatile String highUnitIds;

    /**
     * An empty token makes the call log a warning and return before any event is built. Otherwise
     * every call sends its own event, with no deduplication.
     */
    public static void trackAdRevenue(String str, double d, String str2) {
        if(TextUtils.isEmpty((CharSequence) null)) {
            Log.w("Nova-AdjustLogger", "用户所有广告行为（带revenue）adjust token 未配置");
            return;
        }

        AdjustEvent adjustEvent = new AdjustEvent((String) null);
        adjustEvent.setRevenue(d, str2);
        Adjust.trackEvent(adjustEvent);
        Log.d("Nova-AdjustLogger", String.format("所有广告展示打点，adjust上报%1$s点位，unitId为%2$s,revenue为%3$s,currency为%4$s", null, str, Double.valueOf(d), str2));
    }

    /**
     * The test outside the lock skips locking once the instance exists. The test inside the lock
     * stops two threads that both saw null from each building an object.
     */
    public static AdjustRevenueTracker getInstance() {
        if (INSTANCE == null) {
            synchronized (AdjustRevenueTracker.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AdjustRevenueTracker();
                }
            }
        }
        return INSTANCE;
    }

    public static void trackFullscreenAdRevenue(String str, double d, String str2) {
        if (TextUtils.isEmpty((CharSequence) null)) {
            Log.w("Nova-AdjustLogger", "所有全屏广告 adjust token 未配置");
            return;
        }
        AdjustEvent adjustEvent = new AdjustEvent((String) null);
        adjustEvent.setRevenue(d, str2);
        Adjust.trackEvent(adjustEvent);
        Log.d("Nova-AdjustLogger", String.format("所有全屏广告-->adjust上报%1$s点位，unitId为%2$s,revenue为%3$s,currency为%4$s", null, str, Double.valueOf(d), str2));
    }

    public final void trackFirstHighValueRevenue(String str, double d, String str2) {
        // The four tests short-circuit in order: token, flag still false, list non-empty, then
        // membership. A null unit id throws NullPointerException from concat, but only when the
        // first three pass.
        if (!TextUtils.isEmpty((CharSequence) null) && !DownloadQuery.getBooleanCrossProcess(SdkContext.getContext(), "nova_config", "first_inter_showed", false) && !TextUtils.isEmpty(this.highUnitIds) && this.highUnitIds.contains(str.concat(","))) {
            // The flag is written before the event is sent, so a later call sees true and skips
            // even if sending then fails.
            DownloadQuery.putBooleanCrossProcess(SdkContext.getContext(), "nova_config", "first_inter_showed", true);
            AdjustEvent adjustEvent = new AdjustEvent((String) null);
            adjustEvent.setRevenue(d, str2);
            Adjust.trackEvent(adjustEvent);
            Log.d("Nova-AdjustLogger", String.format("首次触发高价值广告的用户-->adjust上报%1$s点位，unitId为%2$s,revenue为%3$s,currency为%4$s", null, str, Double.valueOf(d), str2));
        }
        // These warnings are checked apart from the report above, so they are logged on every call
        // while the token or list is empty.
        if (TextUtils.isEmpty((CharSequence) null)) {
            Log.w("Nova-AdjustLogger", "首次触发高价值广告的用户 adjust token 未配置");
        }
        if (TextUtils.isEmpty(this.highUnitIds)) {
            Log.w("Nova-AdjustLogger", "首次触发高价值广告的 广告位(highUnitIds) 未配置");
        }
    }

    // Reports the first high-value ad shown on the day after install.
    public final void trackNextDayHighValueRevenue(String str, double d, String str2) {
        if (!TextUtils.isEmpty((CharSequence) null)) {
            long installTime = PackageInfoUtil.getFirstInstallTime(AppHolder.instance.application);
            SimpleDateFormat sharedFormat = DateFormats.dateFormat;
            Date installDate = new Date(installTime);
            // Both times are formatted with this one day pattern in the default time zone, so the
            // test compares calendar days rather than elapsed hours. An install late on one day
            // and a call early the next day qualifies; a call two days later does not.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String installDay = format.format(installDate);
            Calendar yesterday = Calendar.getInstance();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            if (installDay.equals(format.format(yesterday.getTime())) && !DownloadQuery.getBooleanCrossProcess(SdkContext.getContext(), "nova_config", "next_day_first_high_showed", false) && !TextUtils.isEmpty(this.highUnitIds) && this.highUnitIds.contains(str.concat(","))) {
                // Same mark-then-send order as the first-time report, but with its own flag, so
                // the two reports are tracked separately.
                DownloadQuery.putBooleanCrossProcess(SdkContext.getContext(), "nova_config", "next_day_first_high_showed", true);
                AdjustEvent adjustEvent = new AdjustEvent((String) null);
                adjustEvent.setRevenue(d, str2);
                Adjust.trackEvent(adjustEvent);
                Log.d("Nova-AdjustLogger", String.format("次日首次触发高价值广告打点：adjust上报%1$s点位，unitId为%2$s,revenue为%3$s,currency为%4$s", null, str, Double.valueOf(d), str2));
            }
        }
        if (TextUtils.isEmpty((CharSequence) null)) {
            Log.w("Nova-AdjustLogger", "次日首次触发高价值广告的用户 adjust token 未配置");
        }
        if (TextUtils.isEmpty(this.highUnitIds)) {
            Log.w("Nova-AdjustLogger", "次日首次触发高价值广告的 广告位(highUnitIds) 未配置");
        }
    }
}
