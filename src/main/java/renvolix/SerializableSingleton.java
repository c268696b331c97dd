package renvolix;

/**
 * Serializable singleton: when deserialized, instances are canonicalized to the {@link
 * #INSTANCE} constant.
 */
public final class SerializableSingleton extends SerializedSortedMultimap {
    /**
     * The shared instance of this type.
     */
    public static final SerializableSingleton INSTANCE = new SerializableSingleton(KeyComparator.DEFAULT, 0);

    public SerializableSingleton(KeyComparator comparator, int additionalInserts) {
        super(comparator, additionalInserts);
    }

    /**
     * Returns the {@linkplain #INSTANCE shared instance} in place of the deserialized one.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    private static final long serialVersionUID = 0;
}
