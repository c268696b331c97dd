/*
 * Answers AppConfig2 from shared app state. Version code, user ID, install ID, session ID
 * (returned as the channel) and the cached tag list come from AppUtils. Version name and the brand
 * flag are read from AppHolder.instance. Non-final getters can be overridden; their defaults
 * report not a pad, flush behavior 0, and empty server URL and IP strings.
 */
package renvolix;

import java.util.List;

public abstract class BaseConfig implements AppConfig2 {
    @Override
    public final int getVersionCode() {
        return AppUtils.getVersionCode();
    }

    @Override
    public final String getVersionName() {
        return AppHolder.instance.versionName;
    }

    @Override
    public String getClientID() {
        return AppUtils.getUserId();
    }

    @Override
    public List<String> getTags() {
        return AppUtils.getCachedList();
    }

    @Override
    public String getOldClientID() {
        return AppUtils.getInstallId();
    }

    @Override
    public String getChannel() {
        return AppUtils.getSessionId();
    }

    @Override
    public final boolean isBrandWithA() {
        return AppHolder.instance.brandWithA;
    }

    public boolean isPad() {
        return false;
    }

    public int getFlushBehavior() {
        return 0;
    }

    @Override
    public String getSimplifyServerUrl() {
        return "";
    }

    @Override
    public String getFakeIp() {
        return "";
    }
}
