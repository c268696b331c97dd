package renvolix;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.garrilia.story.android.StringDecoder;
import org.brilaria.saturn.stark.base.CoreManager;

import java.math.BigDecimal;

public final class RevenueTracker {

    private static final String PREFS_NAME = StringDecoder.decode("");
    private static final String KEY_SIGNATURE = StringDecoder.decode("");
    private static final String KEY_TOKEN = StringDecoder.decode("");
    private static final String KEY_SUM = StringDecoder.decode("");
    private static final String KEY_PENDING = StringDecoder.decode("");

    private static final String KEY_AMOUNT = StringDecoder.decode("");
    private static final String KEY_SOURCE = StringDecoder.decode("");
    private static volatile RevenueTracker instance;

    private RevenueTracker() {

    }

    public static RevenueTracker getInstance() {

        if (null == instance) {
            synchronized (RevenueTracker.class) {
                if (null == instance) {
                    instance = new RevenueTracker();
                }
            }
        }
        return instance;
    }

    private void accumulate(double value, String currency) {
        SharedPreferences preferences = CoreManager.getAppContext().getSharedPreferences(KEY_SIGNATURE, 0);
        SharedPreferences.Editor editor = preferences.edit();
        // 1.处理临时的收益
        float temp = preferences.getFloat(KEY_PENDING, 0);
        float pending = (float) addAmounts(temp, value);
        if (pending >= 0.01) {
            reportRevenue(pending, currency);
            editor.putFloat(KEY_PENDING, 0);
        } else {
            editor.putFloat(KEY_PENDING, pending);
            editor.commit();
        }
        // 2.处理今天的收益
        if (!DateUtil.currentDate().equals(preferences.getString(KEY_TOKEN, ""))) {
            reportThresholds(0, (float) value, currency);
            editor.putString(KEY_TOKEN, DateUtil.currentDate());
            editor.commit();
            return;
        }
        //3.处理总收益
        float total = preferences.getFloat(KEY_SUM, 0);
        float afterAdding = (float) addAmounts(total, value);
        editor.putFloat(KEY_SUM, afterAdding);
        editor.commit();
        reportThresholds(total, afterAdding, currency);
    }

    private void reportThresholds(float before, float after, String token) {

        float[] thresholds;
        if (CoreManager.getInstance().getSettings().eventLogger.getRevenueThresholds() != null
                && CoreManager.getInstance().getSettings().eventLogger.getRevenueThresholds().length > 0) {
            thresholds = CoreManager.getInstance().getSettings().eventLogger.getRevenueThresholds();
        } else {
            thresholds = ThresholdStore.getInstance(CoreManager.getAppContext()).getThresholds();
        }
        if (null == thresholds) {
            return;
        }
        for (int i = 0; i < thresholds.length; i++) {
            if (before < thresholds[i] && after >= thresholds[i]) {
                Bundle revenueParams = new Bundle();
                revenueParams.putDouble(KEY_AMOUNT, thresholds[i]);
                revenueParams.putString(KEY_SOURCE, token);
                String eventName;
                switch (i) {
                    case 0:
                        eventName = StringDecoder.decode("");
                        break;
                    case 1:
                        eventName = StringDecoder.decode("");
                        break;
                    case 2:
                        eventName = StringDecoder.decode("");
                        break;
                    case 3:
                        eventName = StringDecoder.decode("");
                        break;
                    default:
                        eventName = StringDecoder.decode("");
                        break;
                }
                CoreManager.getInstance().getSettings().eventLogger.logEvent(eventName, revenueParams);
            }

        }
    }

    private void reportRevenue(float value, String currency) {

        Bundle revenueParams = new Bundle();
        revenueParams.putDouble(KEY_AMOUNT, value);
        revenueParams.putString(KEY_SOURCE, currency);
        CoreManager.getInstance().getSettings().eventLogger.logEvent(StringDecoder.decode(""), revenueParams);
    }

    public final double addAmounts(double augend, double addend) {

        BigDecimal priceBigDecimal = new BigDecimal(Double.toString(augend));
        BigDecimal currentBigDecimal = new BigDecimal(Double.toString(addend));
        return priceBigDecimal.add(currentBigDecimal).doubleValue();
    }

    public final void trackBundle(final Bundle revenueParams) {

        if (CoreManager.getInstance().getSettings().eventLogger != null) {
            CoreManager.getInstance().getSettings().eventLogger.logEvent(StringDecoder.decode(""), revenueParams);
            accumulate(revenueParams.getDouble(KEY_AMOUNT), revenueParams.getString(KEY_SOURCE));
        }
    }


}
