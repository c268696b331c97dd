package renvolix;

import android.content.Context;

/**
 * What the push SDK's store does when its start-up migration finds a new day (StartupMigrator):
 * the day's count (PrefStore.keyCount, which isCountPositive reads) starts again from zero.
 */
public final class DateChangeHandler {
    public static void onDateChanged(Context context) {
        PrefStore.putInt(PrefStore.keyCount, 0);
    }
}
