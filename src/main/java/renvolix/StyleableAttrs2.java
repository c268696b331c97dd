/*
 * Holds a fixed array of nine int ids, built once in the static initializer when the class loads.
 */
package renvolix;

public abstract class StyleableAttrs2 {
    public static final int[] sliderAttrs;

    static {
        sliderAttrs = new int[]{
                16842840,
                2130969512,
                2130969513,
                2130969514,
                2130969515,
                2130969516,
                2130969517,
                2130969518,
                2130969519,
        };
    }
}
