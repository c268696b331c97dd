package renvolix;

import android.content.Context;

import java.util.Set;

public abstract class SessionInfo2 {
    public static Set<String> getAllKeys() {
        return AppRegistry.getInstance().getKeys();
    }

    public static void removeKey(String key) {
        AppRegistry.getInstance().getConfig().setRegion(key);
    }

    public static String getAppVersion() {
        return AppRegistry.getInstance().getConfig().getAppVersion();
    }

    public static void setAppVersion(String version) {
        AppRegistry.getInstance().getConfig().setAppVersion(version);
    }

    public static String getUserId() {
        return AppRegistry.getInstance().getConfig().getMacAddress();
    }

    public static void setUserId(String userId) {
        AppRegistry.getInstance().getConfig().setMacAddress(userId);
    }

    public static String getSessionId() {
        return AppRegistry.getInstance().getConfig().getSessionId();
    }

    public static String getAppKey() {
        return AppRegistry.getInstance().getConfig().getAppKey();
    }

    public static String getChannelName() {
        return AppRegistry.getInstance().getConfig().getChannel();
    }

    public static String getRegion() {
        return AppRegistry.getInstance().getConfig().getRegion();
    }

    public static int getPolicyCode() {
        return AppRegistry.getInstance().getConfig().getPolicyCode();
    }

    public static int getLimit() {
        return AppRegistry.getInstance().getConfig().getLimit();
    }

    public static Context getAppContext() {
        return AppRegistry.getInstance().getConfig().getContext();
    }
}
