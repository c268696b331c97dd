package renvolix;

import com.garrilia.story.base.common.AppConfig;

/**
 * Whether the clip maker writes its debug log: only in a debug build.
 */
public final class MakeClipLog {
    public static final boolean enabled = AppConfig.DEBUG;

    private MakeClipLog() {
    }
}
