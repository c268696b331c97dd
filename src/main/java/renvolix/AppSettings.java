/*
 * Defines a zero default flag, and loading the class also reads the AppConfig singleton instance.
 */
package renvolix;

import com.garrilia.story.base.common.AppConfig;

public abstract class AppSettings {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        AppConfig instance = AppConfig.INSTANCE;
    }
}
