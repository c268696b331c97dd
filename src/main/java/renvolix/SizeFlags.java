/*
 * Holds a width, a height and a flag. The two constructors differ only in parameter order, so
 * arguments must match the chosen overload.
 */
package renvolix;

public final class SizeFlags {
    public final int width;
    public final int height;
    public final boolean enabled;

    public SizeFlags(int width, int height, boolean enabled) {
        this.width = width;
        this.height = height;
        this.enabled = enabled;
    }

    public SizeFlags(int width, boolean enabled, int height) {
        this.width = width;
        this.height = height;
        this.enabled = enabled;
    }
}
