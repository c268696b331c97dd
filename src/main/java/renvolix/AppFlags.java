/*
 * Copies AppConfig.DEBUG into a constant that isDebug returns unchanged.
 */
package renvolix;

import com.garrilia.story.base.common.AppConfig;

public abstract class AppFlags {
    public static final boolean debug = AppConfig.DEBUG;

    public static boolean isDebug() {
        return debug;
    }
}
