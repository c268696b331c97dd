package renvolix;

/**
 * A pair of long values.
 */
public final class LongPair {
    /**
     * first value
     */
    public final long first;

    /**
     * second value
     */
    public final long second;

    /**
     * @param first  first value
     * @param second second value
     */
    public LongPair(long first, long second) {
        // Both values are final and set only here.
        this.first = first;
        this.second = second;
    }
}
