/*
 * Maps each PeriodType ordinal to a switch case number: YEAR to 1, MONTH to 2, WEEK to 3 and DAY
 * to 4, with any other constant left at 0.
 */
package renvolix;

import org.syvato.billing.model.PeriodType;

public abstract class PeriodTypeMapping {
    /**
     * Sized from the enum at runtime, so every ordinal has a slot.
     */
    public static final int[] $SwitchMap$org$commerce$billing$model$PeriodType = new int[PeriodType.values().length];

    static {
        // Each entry is guarded separately, so a constant missing at runtime leaves its slot at 0
        // without stopping the rest.
        try {
            $SwitchMap$org$commerce$billing$model$PeriodType[PeriodType.YEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$org$commerce$billing$model$PeriodType[PeriodType.MONTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$org$commerce$billing$model$PeriodType[PeriodType.WEEK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$org$commerce$billing$model$PeriodType[PeriodType.DAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
