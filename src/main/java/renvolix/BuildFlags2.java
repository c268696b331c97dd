/*
 * Exposes the app config's DEBUG flag as a static constant, read once at class load.
 */
package renvolix;

import com.garrilia.story.base.common.AppConfig;

public abstract class BuildFlags2 {
  public static final boolean DEBUG = AppConfig.DEBUG;
}
