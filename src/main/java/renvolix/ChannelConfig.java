/*
 * Groups helpers around an int type code: a lazily built shared instance, four preset instances,
 * stub overrides, a Retrofit converter that only casts, and a transform that turns a located
 * Executor into a coroutine dispatcher. Ad revenue flows from trackAdImpression, which logs each
 * impression, carries revenue in SharedPreferences until it reaches 0.01, and keeps a per-day sum
 * keyed by the formatted date. It then passes the day's old and new sums to trackLtvThresholds,
 * which logs one event for each threshold crossed. Both methods read the event logger through
 * SdkContext.listener.
 */
package renvolix;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;


import java.math.BigDecimal;
import java.util.Date;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.Executor;

/**
 * One object per type code; toString switches on type, and most other overrides return
 * fixed values.
 */
public final class ChannelConfig implements retrofit2.Converter, Transformer2 {
    public final int type;

    public static boolean isMainThread() {
        // myLooper returns null on a thread without a Looper, so such a thread counts as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private final void flush() {
    }

    private final void cacheBitmap(Bitmap bitmap, BitmapPool bitmapPool) {
    }

    private final void release() {
    }

    private final void releaseBitmap(Bitmap bitmap, BitmapPool bitmapPool) {
    }

    public int getPriority() {
        return -1;
    }

    public String getTag() {
        return "";
    }

    /**
     * Only casts: a ResponseBody passes through unchanged, and any other object fails with
     * ClassCastException.
     */
    @Override
    public Object convert(Object obj) { return (okhttp3.ResponseBody) obj;
    }

    public int getFlags() { return -1;
    }

    public void onPause() { return;
    }

    public void onBitmapReady(Bitmap bitmap, BitmapPool bitmapPool) {
        return;
    }

    public void handleErrorCode(Context mContext, int c, String detail) {

        switch (c) {
            case -4116:
                Toast.makeText(mContext, detail, Toast.LENGTH_SHORT).show();
                return;

            case 40602:
            case 40603:
            case 40005:
            case 40012:
                Account2.logout(mContext);
                // Only an Activity can be finished, so for any other context the account is signed
                // out without closing a screen.
                if(mContext instanceof Activity){
                    Activity activity = (Activity) mContext;
                    activity.finish();
                }
                break;

            default:
                break;
        }
    }

    public static void trackAdImpression(Bundle bundle) {

        SdkContext.getInstance().getClass();

        // Without a logger nothing happens: no event is logged and no stored revenue changes.
        if (SdkContext.listener.logger != null) {
            SdkContext.getInstance().getClass();
            NovaEventLogger config = (NovaEventLogger) SdkContext.listener.logger;

            config.logEvent(bundle, "Ad_Impression_Revenue");
            double value = bundle.getDouble("value");
            String currency = bundle.getString("currency");
            Context context = SdkContext.getContext();
            SharedPreferences prefs = context.getSharedPreferences("nova_sp", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // Revenue below 0.01 is carried across calls in this float until the running total
            // reaches that amount.
            float cached = prefs.getFloat("TaichiTroasCache", 0.0F);
            // Both numbers pass through their decimal strings so BigDecimal adds them exactly;
            // e.g. cached 0.004 plus value 0.007 gives 0.011, which is logged as the total, and
            // the cache is reset.
            float total = (float) (new BigDecimal(Double.toString((double) cached)))
                    .add(new BigDecimal(Double.toString(value))).doubleValue();
            if ((double) total >= 0.01D) {
                Bundle totalBundle = new Bundle();
                totalBundle.putDouble("value", (double) total);
                totalBundle.putString("currency", currency);
                SdkContext.getInstance().getClass();

                config = (NovaEventLogger) SdkContext.listener.logger;
                config.logEvent(totalBundle, "Total_Ads_Revenue_001");
                // No commit here: both date branches below commit this same editor, which saves
                // the reset too.
                editor.putFloat("TaichiTroasCache", 0.0F);
            } else {
                // e.g. cached 0.002 plus value 0.003 stores 0.005 and waits for more revenue.
                editor.putFloat("TaichiTroasCache", total);
                editor.commit();
            }

            // A date that differs from the stored one, including the empty default on first run,
            // starts a new day.
            if (!DateFormats.dateFormat.format(new Date()).equals(prefs.getString("firebase_date", ""))) {
                // The previous daily sum is 0, so every threshold at or below this impression's
                // value counts as crossed.
                trackLtvThresholds(currency, 0.0F, (float) value);
                // A new day starts its revenue sum with this impression
                editor.putFloat("TaichitCPAOnedayAdRevenueCache", (float) value);
                editor.putString("firebase_date", DateFormats.dateFormat.format(new Date()));
                editor.commit();
            } else {
                // cached now holds the day's sum before this impression, which is the lower bound
                // of the crossing test.
                cached = prefs.getFloat("TaichitCPAOnedayAdRevenueCache", 0.0F);
                total = (float) (new BigDecimal(Double.toString((double) cached)))
                        .add(new BigDecimal(Double.toString(value))).doubleValue();
                editor.putFloat("TaichitCPAOnedayAdRevenueCache", total);
                editor.commit();
                // e.g. a previous sum of 0.8 and a value of 0.3 give 1.1, so a threshold of 1.0
                // fires but one of 0.5 does not, having been passed earlier.
                trackLtvThresholds(currency, cached, total);
            }
        }
    }

    public Object createMap() {
        // The map sorts by natural key order, so keys must be mutually Comparable, and null keys
        // are rejected with NullPointerException.
        return new ConcurrentSkipListMap<>();
    }

    public ChannelConfig(int i) {
        this.type = i;
    }

    @Override
    public Object transform(ServiceLocator2 config) {
        // The cast fails if the service registered under the MemberTarget and Executor class pair
        // is not an Executor.
        Object o = config.resolveService(new ComponentKey(MemberTarget.class, Executor.class));
        // from wraps the executor as a CoroutineDispatcher that runs coroutines on it.
        return kotlinx.coroutines.ExecutorsKt.from((Executor) o);
    }

    public static final ChannelConfig typeFour = new ChannelConfig(4);

    @Override
    public String toString() {
        // Only codes 4 and 21 have names; any other code falls back to Object's
        // class-name-and-hash text.
        switch (type) {
            case 4:
                return "TimeSource(System.nanoTime())";
            case 21:
                return "sEmptyConfig";
            default:
                return super.toString();
        }
    }

    // True unless the header is a hop-by-hop header
    public static boolean isHopByHopHeader(String header) {
        // The comparison ignores case, so "connection" and "CONNECTION" both give false.
        return !"Connection".equalsIgnoreCase(header)
                && !"Keep-Alive".equalsIgnoreCase(header)
                && !"Proxy-Authenticate".equalsIgnoreCase(header)
                && !"Proxy-Authorization".equalsIgnoreCase(header)
                && !"TE".equalsIgnoreCase(header)
                && !"Trailers".equalsIgnoreCase(header)
                && !"Transfer-Encoding".equalsIgnoreCase(header)
                && !"Upgrade".equalsIgnoreCase(header);
    }
    /**
     * The volatile field lets the double-checked lock below work: a thread that sees it non-null
     * also sees the fully constructed object.
     */
    public static volatile ChannelConfig instance;

    public static ChannelConfig getInstance() {
        if (instance == null) {
            synchronized (ChannelConfig.class) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new ChannelConfig(0);
                }
            }
        }
        return instance;
    }

    public static final ChannelConfig typeThree = new ChannelConfig(3);
    public static final ChannelConfig typeTwo = new ChannelConfig(2);
    public static final ChannelConfig typeOne = new ChannelConfig(1);
    public static void trackLtvThresholds(String currencyCode, float dailySum, float newAmount) {

        SdkContext.getInstance().getClass();
        // Thresholds come from the current logger, and a null logger throws NullPointerException;
        // trackAdImpression calls this only after its own null check.
        NovaEventLogger config = (NovaEventLogger) SdkContext.listener.logger;
        double top50 = config.top50Threshold;

        SdkContext.getInstance().getClass();
        config = (NovaEventLogger) SdkContext.listener.logger;

        double top40 = config.top40Threshold;

        SdkContext.getInstance().getClass();
        config = (NovaEventLogger) SdkContext.listener.logger;

        double top30 = config.top30Threshold;

        SdkContext.getInstance().getClass();
        config = (NovaEventLogger) SdkContext.listener.logger;

        double top20 =  config.top20Threshold;

        SdkContext.getInstance().getClass();
        config = (NovaEventLogger) SdkContext.listener.logger;

        double top10 = config.top10Threshold;

        double[] thresholds = new double[]{top50, top40, top30, top20, top10};
        byte start = 0;

        int i;
        double threshold;
        // All five thresholds are logged with their index at debug level before any is tested.
        for (i = 0; i < 5; ++i) {
            threshold = thresholds[i];
            Object[] args = new Object[]{i, threshold};
            Log.d("Nova-FirebaseLoggerUtil", String.format("AdsLTVThreshold[%1$s]:%2$s", args));
        }
        for (i = start; i < 5; ++i) {
            threshold = thresholds[i];
            // Fires when the sum moves from below a threshold to at or above it, so one call can
            // fire several events; e.g. going from 0.15 to 0.35 fires every threshold in (0.15,
            // 0.35].
            if ((double) dailySum < threshold && (double) newAmount >= threshold) {
                Bundle event = new Bundle();
                // The event value is the threshold crossed, not the revenue sum.
                event.putDouble("value", thresholds[i]);
                event.putString("currency", currencyCode);
                String eventName;
                switch (i) {
                    case 0:
                        eventName = "AdLTV_OneDay_Top50Percent";
                        break;
                    case 1:
                        eventName = "AdLTV_OneDay_Top40Percent";
                        break;
                    case 2:
                        eventName = "AdLTV_OneDay_Top30Percent";
                        break;
                    case 3:
                        eventName = "AdLTV_OneDay_Top20Percent";
                        break;
                    // Index 4, the last threshold, maps to the top-10 event.
                    default:
                        eventName = "AdLTV_OneDay_Top10Percent";
                        break;
                }
                SdkContext.getInstance().getClass();
                config = (NovaEventLogger) SdkContext.listener.logger;
                config.logEvent(event, eventName);
            }
        }
    }

    public int getType() {
        return -1;
    }
}
