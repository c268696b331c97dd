package renvolix;

import android.content.Context;

import java.util.Set;

/**
 * Static facade over the {@link ConfigManager} and its current config.
 */
public abstract class ConfigFacade {
    /**
     * Get all configuration item names.
     *
     * @return all configuration item names.
     */
    public static Set<String> getAllKeys() {
        return ConfigManager.getInstance().getKeys();
    }

    /**
     * Removes an item by its key.
     *
     * @param key key
     */
    public static void removeKey(String key) {
        ConfigManager.getInstance().getConfig().removeKey(key);
    }

    /**
     * Returns the token.
     *
     * @return the token
     */
    public static String getToken() {
        return ConfigManager.getInstance().getConfig().getToken();
    }

    /**
     * Sets the token.
     *
     * @param ticket the token
     */
    public static void setToken(String ticket) {
        ConfigManager.getInstance().getConfig().setToken(ticket);
    }

    /**
     * Returns the user ID.
     *
     * @return userId, user ID
     */
    public static String getUserId() {
        return ConfigManager.getInstance().getConfig().getUserId();
    }

    /**
     * Sets the user ID.
     *
     * @param userId userId
     */
    public static void setUserId(String userId) {
        ConfigManager.getInstance().getConfig().setUserId(userId);
    }

    /**
     * Returns the region.
     *
     * @return the region.
     */
    public static String getRegion() {
        return ConfigManager.getInstance().getConfig().getRegion();
    }

    /**
     * Returns the locale.
     *
     * @return the locale.
     */
    public static String getLocale() {
        return ConfigManager.getInstance().getConfig().getLocale();
    }

    /**
     * Returns app ID.
     *
     * @return app ID
     */
    public static String getAppId() {
        return ConfigManager.getInstance().getConfig().getAppId();
    }

    /**
     * Returns the channel.
     *
     * @return the channel.
     */
    public static String getChannel() {
        return ConfigManager.getInstance().getConfig().getChannel();
    }

    /**
     * Returns the version code.
     *
     * @return version code.
     */
    public static int getVersionCode() {
        return ConfigManager.getInstance().getConfig().getVersionCode();
    }

    public static int getBuildType() {
        return ConfigManager.getInstance().getConfig().getBuildType();
    }


    /**
     * Returns Context.
     *
     * @return Context Context.
     */
    public static Context getAppContext() {
        return ConfigManager.getInstance().getConfig().getAppContext();
    }

}
