/*
 * Exposes NO_OFFSET as 0; its static initializer also creates four ThreadLocal objects in a local
 * array.
 */
package renvolix;

public abstract class ThreadLocalCache {
    public static final int NO_OFFSET;

    static {
        NO_OFFSET = 0;
        ThreadLocal[] threadLocalArr = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            threadLocalArr[i] = new ThreadLocal<>();
        }
    }
}
