/*
 * Builds a table from RatioType ordinals to switch case numbers 1–8 once, when the class
 * initialises, so switch code can index it by ordinal. Each assignment sits in its own try, so a
 * constant missing from the runtime enum raises a NoSuchFieldError that is skipped. Ordinals that
 * get no assignment stay 0.
 */
package renvolix;

import com.garrilia.story.bean.RatioType;

public abstract class RatioTypeMapping {
    public static final int[] $SwitchMap$com$prime$story$bean$RatioType;

    static {
        // Sized to the runtime enum, so constants not listed below map to 0 rather than falling
        // out of range.
        int[] mapping = new int[RatioType.values().length];
        try {
            mapping[RatioType.RATIO_16_9.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RatioType.RATIO_9_16.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RatioType.RATIO_4_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RatioType.RATIO_3_4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RatioType.RATIO_5_4.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RatioType.RATIO_4_5.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RatioType.RATIO_21_9.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[RatioType.RATIO_1_1.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$prime$story$bean$RatioType = mapping;
    }
}
