package renvolix;

/**
 * The seek points a MediaSource gives for a time: the point at or before it, and the point after
 * it (the same point twice when the time is exact or nothing follows).
 */
public final class SeekPoints {

    public final StreamPosition first;
    public final StreamPosition second;

    public SeekPoints(StreamPosition first, StreamPosition second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SeekPoints other = (SeekPoints) obj;
        return first.equals(other.first) && second.equals(other.second);
    }

    @Override
    public int hashCode() {
        return 31 * first.hashCode() + second.hashCode();
    }

    @Override
    public String toString() {
        return "[" + first + (first.equals(second) ? "" : ", " + second) + "]";
    }
}
