/*
 * Mirrors AppConfig.DEBUG as a static flag fixed at class initialisation.
 */
package renvolix;

import com.garrilia.story.base.common.AppConfig;

public abstract class DebugConfig2 {

    public static final boolean debug = AppConfig.DEBUG;
}
