package renvolix;

/**
 * supply returns a plain Object despite V, so callers have to cast.
 */
interface ValueSupplier<V> {
    Object supply();
}
