/*
 * Builds, once when the class loads, a lookup table from each RatioType ordinal to a case number.
 * RATIO_1_1 maps to 1 and so on through RATIO_21_9 at 8, so a switch can branch on ratio types by
 * reading the shared array.
 */
package renvolix;

import com.garrilia.story.bean.RatioType;

public abstract class RatioTypeMappings {
    public static final int[] $SwitchMap$com$prime$story$bean$RatioType;

    static {
        int[] ordinals = new int[RatioType.values().length];
        // The array is sized from the enum as it exists at run time, so any constant without an
        // entry keeps the default 0. Each assignment sits in its own try, so a constant missing at
        // run time (NoSuchFieldError) leaves its slot at 0 and the remaining entries are still
        // filled.
        try {
            ordinals[RatioType.RATIO_1_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RatioType.RATIO_16_9.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RatioType.RATIO_9_16.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RatioType.RATIO_4_3.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RatioType.RATIO_3_4.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RatioType.RATIO_5_4.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RatioType.RATIO_4_5.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[RatioType.RATIO_21_9.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$prime$story$bean$RatioType = ordinals;
    }
}
