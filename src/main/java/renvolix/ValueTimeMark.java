/*
 * A time mark holding one MonotonicClock reading, measured and compared through the MediaUtils2
 * and DurationConstants helpers, with the two extreme long values treated as infinite.
 */
package renvolix;

public final class ValueTimeMark implements ComparableMark {
    public final long reading;

    public ValueTimeMark(long reading) {
        this.reading = reading;
    }

    @Override
    public final long elapsedNow() {
        return elapsedSince(this.reading);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ValueTimeMark) {
            return this.reading == ((ValueTimeMark) obj).reading;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.reading);
    }

    @Override
    public final String toString() {
        return "ValueTimeMark(reading=" + this.reading + ')';
    }

    @Override
    public final int compareTo(Object obj) {
        long difference;
        ComparableMark other = (ComparableMark) obj;
        if (other instanceof ValueTimeMark) {
            long otherReading = ((ValueTimeMark) other).reading;
            // Readings at either end of the long range stand for infinite marks
            if ((1 | (otherReading - 1)) == Long.MAX_VALUE) {
                // Two equal infinite readings compare as equal.
                if (this.reading == otherReading) {
                    difference = 0L;
                } else {
                    difference = DurationConstants.negate(MediaUtils2.infinityOf(otherReading));
                }
            } else if ((1 | (this.reading - 1)) == Long.MAX_VALUE) {
                difference = MediaUtils2.infinityOf(this.reading);
            } else {
                difference = MediaUtils2.subtractDurations(this.reading, otherReading);
            }
            // The sign of this reading minus the other one gives the order.
            return DurationConstants.compare(difference, 0L);
        }
        // Marks of any other kind cannot be compared.
        throw new IllegalArgumentException("Subtracting or comparing time marks from different time sources is not possible: " + ((Object) ("ValueTimeMark(reading=" + this.reading + ')')) + " and " + other);
    }

    /**
     * Returns now minus the reading; for an infinite reading it returns the negation of that
     * infinity instead and ignores now.
     */
    public static long elapsedSince(long reading) {
        long now = MonotonicClock.read();
        if ((1 | (reading - 1)) == Long.MAX_VALUE) {
            return DurationConstants.negate(MediaUtils2.infinityOf(reading));
        }
        return MediaUtils2.subtractDurations(now, reading);
    }
}
