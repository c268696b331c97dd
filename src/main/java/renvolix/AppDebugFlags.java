/*
 * Copies AppConfig.DEBUG into a static constant when the class initializes.
 */
package renvolix;

import com.garrilia.story.base.common.AppConfig;

public abstract class AppDebugFlags {
    public static final boolean debug = AppConfig.DEBUG;
}
