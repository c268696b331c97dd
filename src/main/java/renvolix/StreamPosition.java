/*
 * Pairs a time in microseconds with a position as an immutable value with field-by-field equality;
 * ZERO is a shared instance for the origin.
 */
package renvolix;

public final class StreamPosition {

    public final long timeUs;
    public final long position;

    public static final StreamPosition ZERO = new StreamPosition(0, 0);

    public StreamPosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StreamPosition other = (StreamPosition) obj;
        return timeUs == other.timeUs && position == other.position;
    }

    @Override
    public int hashCode() {
        // The casts keep only the low 32 bits of each long, so values that differ only in their
        // high bits share a hash, e.g. (1, 2) gives 31*1+2 = 33.
        int result = (int) timeUs;
        result = 31 * result + (int) position;
        return result;
    }

    @Override
    public String toString() {
        return "[timeUs=" + timeUs + ", position=" + position + "]";
    }
}
