package renvolix;

/**
 * Two values held together, read back by field (a time range's start and end, a pair of
 * transforms, an item with its distance): a Pair2, as the clip window reads the trim ranges.
 */
public final class ValuePair extends Pair2<Object, Object> {

    public ValuePair(Object first, Object second) {
        super(first, second);
    }
}
