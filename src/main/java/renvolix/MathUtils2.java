package renvolix;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** Number helpers of the animation, text and media code: interpolation, wrapping and bounds. */
public final class MathUtils2 {
    private MathUtils2() {
    }

    public static float lerp(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }

    /** Wraps value into 0..divisor the way Math.floorMod does for ints, e.g. -1 in 10 gives 9. */
    public static float floorMod(float value, float divisor) {
        return value - divisor * (float) Math.floor(value / divisor);
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /** The value, at most max. */
    public static float limit(float value, float max) {
        return value > max ? max : value;
    }

    public static int coerceAtMost(int value, int max) {
        return value > max ? max : value;
    }

    /** The value, at most max (a seek time kept within the duration). */
    public static long b(long value, long max) {
        return value > max ? max : value;
    }

    /** The numbers from start up to, not including, end. */
    public static IntRange until(int start, int end) {
        return RangesKt.until(start, end);
    }

    /**
     * Index of the last entry not above value in the ascending array; with stayInBounds a value
     * before the first entry gives 0 instead of -1.
     */
    public static int binarySearch(long[] array, long value, boolean stayInBounds) {
        int low = 0;
        int high = array.length - 1;
        int found = -1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (array[mid] <= value) {
                found = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return stayInBounds ? Math.max(0, found) : found;
    }
}
