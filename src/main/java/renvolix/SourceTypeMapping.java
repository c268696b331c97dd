package renvolix;

import com.garrilia.story.bean.SourceType;

public abstract class SourceTypeMapping {
    public static final int[] $SwitchMap$com$prime$story$bean$SourceType;

    static {
        int[] map = new int[SourceType.values().length];
        try {
            map[SourceType.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SourceType.DUPLICATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$prime$story$bean$SourceType = map;
    }
}
