package renvolix;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

/**
 * Sampling gate for event reports: a device takes part in a report whose sample rate is n when its
 * own number, drawn once and kept in preferences, falls in one of n buckets (1 in n devices).
 */
public final class SampleGate {
    private static final String PREFS = "sample_gate";
    private static final String KEY = "bucket";

    private SampleGate() {
    }

    /** True for one device in {@code rate}; a rate of 1 or less lets every device through. */
    public static boolean isSampled(Context context, int rate) {
        if (rate <= 1) {
            return true;
        }
        if (context == null) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int bucket = prefs.getInt(KEY, -1);
        if (bucket < 0) {
            bucket = new Random().nextInt(Integer.MAX_VALUE);
            prefs.edit().putInt(KEY, bucket).apply();
        }
        return bucket % rate == 0;
    }
}
