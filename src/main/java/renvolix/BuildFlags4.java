/*
 * Re-exports AppConfig's DEBUG flag as a static field for this package.
 */
package renvolix;

import com.garrilia.story.base.common.AppConfig;

public abstract class BuildFlags4 {
    public static final boolean DEBUG = AppConfig.DEBUG;
}
