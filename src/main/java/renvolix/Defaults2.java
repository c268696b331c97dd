/*
 * DEFAULT_VALUE is 0, set in a static block, so it is not a compile-time constant.
 */
package renvolix;

public abstract class Defaults2 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
