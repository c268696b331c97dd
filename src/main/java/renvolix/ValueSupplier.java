package renvolix;

/**
 * get2 returns a plain Object despite V, so callers have to cast.
 */
interface ValueSupplier<V> {
    Object get2();
}
