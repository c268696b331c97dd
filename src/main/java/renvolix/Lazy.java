package renvolix;

/**
 * A pair of accessors; when the value is produced is left to each implementation.
 */
public interface Lazy<T> {
    Object getValue();

    boolean isInitialized();
}
