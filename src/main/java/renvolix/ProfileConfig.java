/*
 * Mirrors AppConfig.DEBUG and provides a log tag that is empty outside debug builds.
 */
package renvolix;

import com.garrilia.story.base.common.AppConfig;

public abstract class ProfileConfig {

    public static final boolean DEBUG = AppConfig.DEBUG;

    public static final String TAG = DEBUG ? "ProfileFragment" : "";
}
