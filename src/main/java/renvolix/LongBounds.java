/*
 * Holds two non-negative deltas that define a window around a reference value, and picks whichever
 * of two candidates should be kept inside that window; ZERO disables the window entirely.
 */
package renvolix;

public final class LongBounds {
    public final long minDelta;
    public final long maxDelta;
    public static final LongBounds ZERO;

    static {
        LongBounds zero = new LongBounds(0L, 0L);
        new LongBounds(Long.MAX_VALUE, Long.MAX_VALUE);
        new LongBounds(Long.MAX_VALUE, 0L);
        new LongBounds(0L, Long.MAX_VALUE);
        ZERO = zero;
    }

    public LongBounds(long l, long l2) {
        Checks.checkArgument(l >= 0L);
        Checks.checkArgument(l2 >= 0L);
        this.minDelta = l;
        this.maxDelta = l2;
    }

    /**
     * The window is [l - minDelta, l + maxDelta]. If both candidates are inside, the nearer one is
     * kept, with ties favouring l2; if only one is inside, it is kept; if neither is, the lower
     * bound is returned. With l 100 and deltas 10 and 20, candidates 95 and 115 give 95, and
     * candidates 130 and 80 give 90.
     */
    public final long clampWithin(long l, long l2, long l3) {
        long l4 = this.minDelta;
        long l5 = this.maxDelta;
        if (l4 == 0L && l5 == 0L) {
            return l;
        }
        // Bounds saturate instead of overflowing
        long lower = l - l4;
        if (((l4 ^ l) & (l ^ lower)) < 0L) {
            lower = Long.MIN_VALUE;
        }
        long upper = l + l5;
        if (((l5 ^ upper) & (l ^ upper)) < 0L) {
            upper = Long.MAX_VALUE;
        }
        boolean firstInRange = lower <= l2 && l2 <= upper;
        boolean secondInRange = lower <= l3 && l3 <= upper;
        if (firstInRange && secondInRange) {
            if (Math.abs(l2 - l) > Math.abs(l3 - l)) return l3;
        } else if (!firstInRange) {
            if (secondInRange) return l3;
            return lower;
        }
        return l2;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) return false;
        if (this.getClass() != object.getClass()) {
            return false;
        }
        LongBounds longBounds = (LongBounds)object;
        if (this.minDelta != longBounds.minDelta) return false;
        if (this.maxDelta != longBounds.maxDelta) return false;
        return true;
    }

    public final int hashCode() {
        // Both fields are cut to int, so equal instances always share a hash.
        return (int)this.minDelta * 31 + (int)this.maxDelta;
    }
}
