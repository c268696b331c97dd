/*
 * Two shared instances of this PresetBase subclass, exposed as PRIMARY and SECONDARY.
 */
package renvolix;

public final class DualInstanceHolder extends PresetBase {
    public static final DualInstanceHolder PRIMARY = new DualInstanceHolder();
    public static final DualInstanceHolder SECONDARY = new DualInstanceHolder();
}
