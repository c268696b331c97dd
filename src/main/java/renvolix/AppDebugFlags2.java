/*
 * Copies AppConfig.DEBUG into a constant once, when this class is initialised.
 */
package renvolix;

import com.garrilia.story.base.common.AppConfig;

public abstract class AppDebugFlags2 {

    public static final boolean DEBUG = AppConfig.DEBUG;
}
