/*
 * Holds a static instance slot and a volatile ready flag whose writes other threads see.
 */
package renvolix;

public final class LazyFlagHolder {
    public static LazyFlagHolder instance;
    public volatile boolean ready;
}
