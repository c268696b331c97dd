package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.util.Map;

/**
 * 通过该类读取存储的配置信息
 */

public abstract class ConfigAccessor {

    /**
     * 读取一个String类型值
     *
     * @param group 环境名称
     * @param key   配置名称
     */
    public static String getString(String group, String key) {
        String result = "";
        SettingsBean bean = findEntry(group, key);
        if (bean != null) {
            result = bean.getSdkVersion();
        }
        return result;
    }

    public static void putLong(String group, String key, long value) {
        SettingsBean bean = findEntry(group, key);
        if (bean != null) {
            bean.setExpireTime(value);
        }
    }

    public static String getText(String group, String key) {
        String result = "";
        SettingsBean bean = findEntry(group, key);
        if (bean != null) {
            result = bean.getUrl();
        }
        return result;
    }

    public static String getLabel(String group, String key) {
        String result = "";
        SettingsBean bean = findEntry(group, key);
        if (bean != null) {
            result = bean.getHost();
        }
        return result;
    }

    public static String getHint(String group, String key) {
        String result = "";
        SettingsBean bean = findEntry(group, key);
        if (bean != null) {
            result = bean.getRegion();
        }
        return result;
    }

    public static String getExtra(String group, String key) {
        String result = "";
        SettingsBean bean = findEntry(group, key);
        if (bean != null) {
            result = bean.getSecret();
        }
        return result;
    }

    public static String getTag(String group, String key) {
        String result = "";
        SettingsBean bean = findEntry(group, key);
        if (bean != null) {
            result = bean.getChannel();
        }
        return result;
    }

    public static int getRetryCount(String group, String key) {
        SettingsBean bean = findEntry(group, key);
        int result = 7;
        if (bean != null) {
            result = bean.getReadTimeout();
        }
        return result;
    }

    public static int getMaxRetries(String group, String key) {
        SettingsBean bean = findEntry(group, key);
        int result = 10;
        if (bean != null) {
            result = bean.getConnectTimeout();
        }
        return result;
    }

    public static boolean isEnabled(String group, String key) {
        SettingsBean bean = findEntry(group, key);
        boolean result = true;
        if (bean != null) {
            result = bean.isLogEnabled();
        }
        return result;
    }

    public static boolean isFlagSet(String group, String key) {
        SettingsBean bean = findEntry(group, key);
        boolean result = false;
        if (bean != null) {
            result = bean.isDebugMode();
        }
        return result;
    }

    public static boolean isAllowed(String group, String key) {
        SettingsBean bean = findEntry(group, key);
        boolean result = true;
        if (bean != null) {
            result = bean.isCacheEnabled();
        }
        return result;
    }

    public static Map<String, String> getAll(String group, String key) {
        SettingsBean bean = findEntry(group, key);
        Map<String, String> result = null;
        if (bean != null) {
            result = bean.getHeaders();
        }
        return result;
    }

    public static String getKeyName(String group, String key) {
        SettingsBean bean = findEntry(group, key);
        String result = "";
        if (bean != null) {
            result = bean.getToken();
        }
        return result;
    }

    public static long getLongValue(String group, String key) {
        SettingsBean bean = findEntry(group, key);
        long result = 0;
        if (bean != null) {
            result = bean.getExpireTime();
        }
        return result;
    }

    private static SettingsBean findEntry(String group, String key) {
        EnvConfigs envBean = ConfigManager.getInstance().getEntry(group);
        if (envBean != null) {
            if (StringDecoder.decode("").equals(key)) {
                //先取首选配置，不存在时取备用配置
                SettingsBean preferred = envBean.getConfigByName(StringDecoder.decode(""));
                return preferred == null ? envBean.getConfigByName(StringDecoder.decode("")) : preferred;
            }
            SettingsBean settingsBean = envBean.getConfigByName(key);
            return settingsBean;
        }
        return null;
    }
}
