package renvolix;

import com.garrilia.story.base.common.AppConfig;

public abstract class DebugFlags3 {

    public static final boolean DEBUG = AppConfig.DEBUG;
}
