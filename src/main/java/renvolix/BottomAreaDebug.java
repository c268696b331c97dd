package renvolix;

import com.garrilia.story.base.common.AppConfig;

/**
 * Whether the story maker's bottom area writes its debug log: only in a debug build.
 */
public final class BottomAreaDebug {
    public static final boolean enabled = AppConfig.DEBUG;

    private BottomAreaDebug() {
    }
}
