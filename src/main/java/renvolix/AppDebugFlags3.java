/*
 * Copies AppConfig.DEBUG once, when the class initializes, into a public static debug flag.
 */
package renvolix;

import com.garrilia.story.base.common.AppConfig;

public abstract class AppDebugFlags3 {
    public static final boolean debugEnabled = AppConfig.DEBUG;
}
