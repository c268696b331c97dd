package renvolix;

import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

/**
 * Kotlin's Duration on its raw long form, for the Java time code: the value shifted left by one,
 * the low bit 0 for nanoseconds and 1 for milliseconds. kotlin.time.Duration is an inline class
 * whose operations Java cannot call by name, so these do what its plus, unaryMinus, isInfinite,
 * toLong and compareTo do.
 */
public final class DurationConstants {
    private static final long MAX_MILLIS = Long.MAX_VALUE / 2;
    private static final long MAX_NANOS = MAX_MILLIS / 1000000L * 1000000L - 1;
    private static final long MAX_NANOS_IN_MILLIS = MAX_NANOS / 1000000L;

    public static final long INFINITE = (MAX_MILLIS << 1) + 1;
    public static final long NEG_INFINITE = (-MAX_MILLIS << 1) + 1;

    private DurationConstants() {
    }

    public static boolean isInfinite(long duration) {
        return duration == INFINITE || duration == NEG_INFINITE;
    }

    public static long negate(long duration) {
        return ((-(duration >> 1)) << 1) + (duration & 1);
    }

    /** The duration in the unit, saturated: the infinities give Long.MAX_VALUE and Long.MIN_VALUE. */
    public static long toLong(long duration, DurationUnit unit) {
        if (duration == INFINITE) {
            return Long.MAX_VALUE;
        }
        if (duration == NEG_INFINITE) {
            return Long.MIN_VALUE;
        }
        DurationUnit storage = (duration & 1) == 0 ? DurationUnit.NANOSECONDS : DurationUnit.MILLISECONDS;
        return DurationUnitKt.convertDurationUnit(duration >> 1, storage, unit);
    }

    public static long plus(long duration, long other) {
        if (isInfinite(duration)) {
            if (!isInfinite(other) || (duration ^ other) >= 0) {
                return duration;
            }
            throw new IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.");
        }
        if (isInfinite(other)) {
            return other;
        }
        long value = duration >> 1;
        long otherValue = other >> 1;
        if ((duration & 1) == (other & 1)) {
            long sum = value + otherValue;
            if ((duration & 1) == 0) {
                return -MAX_NANOS <= sum && sum <= MAX_NANOS ? sum << 1 : ((sum / 1000000L) << 1) + 1;
            }
            return millis(sum);
        }
        return (duration & 1) == 1 ? addMixed(value, otherValue) : addMixed(otherValue, value);
    }

    public static int compare(long duration, long other) {
        long bits = duration ^ other;
        if (bits < 0 || (bits & 1) == 0) {
            return Long.compare(duration, other);
        }
        int result = (int) (duration & 1) - (int) (other & 1);
        return duration < 0 ? -result : result;
    }

    private static long millis(long millis) {
        if (-MAX_NANOS_IN_MILLIS <= millis && millis <= MAX_NANOS_IN_MILLIS) {
            return (millis * 1000000L) << 1;
        }
        return (Math.max(-MAX_MILLIS, Math.min(MAX_MILLIS, millis)) << 1) + 1;
    }

    private static long addMixed(long millis, long nanos) {
        long nanosMillis = nanos / 1000000L;
        long resultMillis = millis + nanosMillis;
        if (-MAX_NANOS_IN_MILLIS <= resultMillis && resultMillis <= MAX_NANOS_IN_MILLIS) {
            return (resultMillis * 1000000L + (nanos - nanosMillis * 1000000L)) << 1;
        }
        return (Math.max(-MAX_MILLIS, Math.min(MAX_MILLIS, resultMillis)) << 1) + 1;
    }
}
