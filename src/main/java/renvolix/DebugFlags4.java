package renvolix;

import com.garrilia.story.base.common.AppConfig;

public abstract class DebugFlags4 {
    public static final boolean debug = AppConfig.DEBUG;
}
