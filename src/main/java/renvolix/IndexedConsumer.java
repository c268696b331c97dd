package renvolix;

/**
 * Interface for a callback method which consumes an index and an object.
 */
public interface IndexedConsumer {
    /**
     * Consume the given index and object.
     *
     * @param index The consumed index.
     * @param t     The object to consume.
     */
    void accept(int index, Object t);
}
