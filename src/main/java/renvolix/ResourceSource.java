package renvolix;

public interface ResourceSource extends ReadableIterable {
    /**
     * Adds no members; it only repeats the ReadableIterable contract.
     */
    interface ResourceSourceListener extends ReadableIterable {
    }
}
