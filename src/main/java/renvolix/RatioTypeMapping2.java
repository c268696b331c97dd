/*
 * Lookup table from RatioType ordinals to switch case numbers 1 to 8, so switches on the enum stay
 * correct when its constants are reordered. Each try ignores NoSuchFieldError, so a constant
 * missing at run time leaves its slot at 0.
 */
package renvolix;

import com.garrilia.story.bean.RatioType;

public abstract class RatioTypeMapping2 {
    public static final int[] $SwitchMap$com$prime$story$bean$RatioType;

    static {
        // Sized to the enum as loaded; any ordinal not set below reads 0, which no case number
        // uses.
        int[] map = new int[RatioType.values().length];
        try {
            map[RatioType.RATIO_1_1.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[RatioType.RATIO_16_9.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[RatioType.RATIO_9_16.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[RatioType.RATIO_4_3.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[RatioType.RATIO_3_4.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[RatioType.RATIO_5_4.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[RatioType.RATIO_4_5.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[RatioType.RATIO_21_9.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$prime$story$bean$RatioType = map;
    }
}
