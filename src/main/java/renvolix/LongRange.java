/*
 * Represents an inclusive range of long values with step 1, iterated through Kotlin's
 * LongProgressionIterator, where all empty ranges compare equal.
 */
package renvolix;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class LongRange implements ComparableRange, Iterable, KMappedMarker {
    public final long endInclusive;
    public final long start;
    public final long step;

    public LongRange(long j, long j2) {
        // With the step fixed at 1, every remainder below is 0, so endInclusive always equals j2;
        // for example, (3, 10) keeps 10. When j >= j2 the end is stored unchanged, giving an empty
        // range if j > j2 and a single value if they are equal.
        long j3 = 1;
        this.start = j;
        if (j >= j2) {
            this.endInclusive = j2;
            this.step = j3;
            return;
        }
        long j4 = j2 % j3;
        if (j4 < 0) {
            j4 += j3;
        }
        long j5 = j % j3;
        if (j5 < 0) {
            j5 += j3;
        }
        long j6 = (j4 - j5) % j3;
        if (j6 < 0) {
            j6 += j3;
        }
        this.endInclusive = j2 - j6;
        this.step = j3;
    }

    @Override
    public final Comparable getEndInclusive() {
        return Long.valueOf(this.endInclusive);
    }

    @Override
    public final Comparable getStart() {
        return Long.valueOf(this.start);
    }

    @Override
    public final Iterator iterator() {
        return new kotlin.ranges.LongProgressionIterator(this.start, this.endInclusive, this.step);
    }

    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof LongRange) {
            // Two empty ranges are equal whatever their bounds; for example, 5..2 equals 9..1.
            // Otherwise both bounds must match.
            if (!isEmpty() || !((LongRange) obj).isEmpty()) {
                LongRange longRange = (LongRange) obj;
                if (this.start != longRange.start || this.endInclusive != longRange.endInclusive) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        if (isEmpty()) {
            // Returns -1 for every empty range, which keeps the hash consistent with equals
            // treating all empty ranges as one.
            return -1;
        }
        long j = this.start;
        long j2 = this.endInclusive;
        // Folds each long's high and low 32 bits together with XOR before combining, with start
        // weighted by 31.
        return (int) ((j2 ^ (j2 >>> 32)) + ((j ^ (j >>> 32)) * 31));
    }

    public final boolean isEmpty() {
        return this.start > this.endInclusive;
    }
}
