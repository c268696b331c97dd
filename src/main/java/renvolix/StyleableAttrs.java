/*
 * Constant int arrays grouped by view feature. All are literal values except TEXT_ICON_VIEW, which
 * refers to the generated R.styleable.TextIconView array. The arrays are public and mutable, so a
 * write to any element is seen by every reader.
 */
package renvolix;

public abstract class StyleableAttrs {
    public static final int[] borderAttrs = {2130969127, 2130969130, 2130969841};
    public static final int[] buttonAttrs = {2130968768};
    public static final int[] chipAttrs = {2130969380, 2130969792};
    public static final int[] dividerAttrs = {2130969129};
    public static final int[] frameAttrs = {2130969377, 2130969390, 2130969520, 2130969521, 2130969524, 2130969525};
    public static final int[] indicatorAttrs = {2130969542};
    public static final int[] shadowAttrs = {2130969448, 2130969826, 2130969838, 2130969840};
    public static final int[] TEXT_ICON_VIEW = com.garrilia.story.android.R.styleable.TextIconView;
    public static final int[] sliderAttrs = {2130968930, 2130969090, 2130969199, 2130969203, 2130969983};
}
