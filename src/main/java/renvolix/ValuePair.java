package renvolix;

/**
 * Two values held together, read back by field (a time range's start and end, a pair of
 * transforms, an item with its distance).
 */
public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
