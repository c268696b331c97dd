/*
 * Mirrors AppConfig.DEBUG as a static flag for code in this package.
 */
package renvolix;

import com.garrilia.story.base.common.AppConfig;

public abstract class DebugConfig3 {
    public static final boolean DEBUG = AppConfig.DEBUG;
}
