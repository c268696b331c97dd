/*
 * Mirrors AppConfig.DEBUG as a constant in this package.
 */
package renvolix;

import com.garrilia.story.base.common.AppConfig;

public abstract class BuildFlags {
    public static final boolean DEBUG = AppConfig.DEBUG;
}
