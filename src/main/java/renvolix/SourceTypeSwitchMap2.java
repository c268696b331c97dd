/*
 * Maps SourceType constants to switch case numbers 1 to 3 by ordinal. A constant missing at run
 * time raises NoSuchFieldError, which is caught, and its entry stays 0.
 */
package renvolix;

import com.garrilia.story.bean.SourceType;

public abstract class SourceTypeSwitchMap2 {
    public static final int[] $SwitchMap$com$prime$story$bean$SourceType;

    static {
        int[] map = new int[SourceType.values().length];
        try {
            map[SourceType.CUTOUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SourceType.FACE_CARTOON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SourceType.FACE_AGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$prime$story$bean$SourceType = map;
    }
}
