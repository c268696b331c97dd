/*
 * Keeps usage counters in KeyValueStore and reports milestones through AdjustTracker. Each method
 * reads a counter, may fire an event, and writes the counter back. The read and the write are
 * separate calls with no locking between them.
 */
package renvolix;

import com.garrilia.story.android.StringDecoder;

/**
 * 记录用户使用习惯信息
 */

public final class SessionTracker2 {

    public static final void recordAppLaunch() {
        // The first call reads the default 0, stores 1 and fires the event. Later calls only add
        // to the count.
        int successCount = (KeyValueStore.INSTANCE.getInt(StringDecoder.decode(""), 0)) + 1;
        KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), successCount);
        if (successCount == 1) {
            AdjustTracker.trackEvent(StringDecoder.decode(""));
        }
    }

    public static final void recordEventCount(int plus){
        int count = KeyValueStore.INSTANCE.getInt(StringDecoder.decode(""), 0);
        // The count stops growing once it reaches the settings limit, but one addition can carry
        // it past that limit. For example, count 4, limit 5 and plus 3 stores 8.
        if (count < SettingsStore.INSTANCE.getRetryIntervalSeconds()) {
            count = count + plus + 1;
            KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), count);
        }
    }

    public static final void onStartCount() {

        int count = KeyValueStore.INSTANCE.getInt(StringDecoder.decode(""), 0);
        // Fires when the stored count is 0 or below, as on the first call from an empty store. The
        // count is then incremented and stored either way.
        if (count <= 0) {
            AdjustTracker.trackEvent(StringDecoder.decode(""));
        }
        KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), ++count);
    }

    public static final void onEndCount() {
        int count = KeyValueStore.INSTANCE.getInt(StringDecoder.decode(""), 0);
        // Fires only when the count read is exactly 2, which is the third call when starting from
        // zero.
        if (count == 2) {
            AdjustTracker.trackEvent(StringDecoder.decode(""));
        }
        KeyValueStore.INSTANCE.putValue(StringDecoder.decode(""), ++count);
    }

}
