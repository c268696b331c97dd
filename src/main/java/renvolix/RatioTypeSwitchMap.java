/*
 * Table from RatioType ordinal to a case number from 1 to 8, for example RATIO_1_1 to 2. Ordinals
 * without an entry stay 0. Each NoSuchFieldError catch skips a constant missing from the RatioType
 * loaded at run time and keeps the other entries.
 */
package renvolix;

import com.garrilia.story.bean.RatioType;

public abstract class RatioTypeSwitchMap {
  public static final int[] $SwitchMap$com$prime$story$bean$RatioType;

  static {
    int[] mapping = new int[RatioType.values().length];

    try {
      mapping[RatioType.RATIO_16_9.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }

    try {
      mapping[RatioType.RATIO_1_1.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }

    try {
      mapping[RatioType.RATIO_9_16.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }

    try {
      mapping[RatioType.RATIO_3_4.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }

    try {
      mapping[RatioType.RATIO_4_3.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }

    try {
      mapping[RatioType.RATIO_4_5.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }

    try {
      mapping[RatioType.RATIO_5_4.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
    }

    try {
      mapping[RatioType.RATIO_21_9.ordinal()] = 8;
    } catch (NoSuchFieldError e) {
    }

    $SwitchMap$com$prime$story$bean$RatioType = mapping;
  }
}
