/*
 * Both flags mirror AppConfig.DEBUG and are fixed when the class initializes.
 */
package renvolix;

import com.garrilia.story.base.common.AppConfig;

public abstract class DebugFlags {

    public static final boolean DEBUG = AppConfig.DEBUG;
    public static final boolean debugEnabled = AppConfig.DEBUG;
}
