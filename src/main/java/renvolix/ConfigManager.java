package renvolix;

import java.io.File;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import android.util.Log;

import kotlin.Triple;

/**
 * The registry of the config groups by name, and the current config ({@link ConfigValues}) that
 * {@link ConfigFacade} reads; and, for the cloud config (cloud.SyncReceiver, cloud.EventReporter), its
 * groups' values, its tag rules (a tag to its level, group and key; the app sets none) and its
 * reporting options (none set).
 */
public final class ConfigManager {

    static Map<String, EnvConfigs> entries = new HashMap<>();
    static final HashMap<ConfigTag, Triple<Integer, String, String>> tagMap = new HashMap<>();
    static ConfigOptions options;
    private static volatile ConfigManager instance = null;
    private ConfigValues config = new ConfigValues();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    private synchronized static void createInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
    }

    public final EnvConfigs getEntry(String key) {
        return entries.get(key);
    }

    public final void putEntry(String key, EnvConfigs group) {
        entries.put(key, group);
    }

    public final Set<String> getKeys() {
        return entries.keySet();
    }

    public final ConfigValues getConfig() {
        return this.config;
    }

    public static HashMap<ConfigTag, Triple<Integer, String, String>> getTagMap() {
        return tagMap;
    }

    public static ConfigOptions getOptions() {
        return options;
    }

    public static int getInt(String key, int defaultValue) {
        return cloud.RemoteConfig.getInt(key, defaultValue);
    }

    /** Writes the values over the group's properties file, which cloud.RemoteConfig reads, and its cache. */
    public static void update(String group, Map<?, ?> values) {
        Properties props = cloud.RemoteConfig.loadProperties(group);
        if (props == null) {
            props = new Properties();
        }
        props.putAll(values);
        try (FileWriter writer = new FileWriter(new File(AppContext2.getContext().getFilesDir(), group))) {
            props.store(writer, null);
        } catch (Exception e) {
            Log.e("ConfigManager", "Failed to store properties for group " + group, e);
            return;
        }
        cloud.RemoteConfig.propertiesCache.put(group, props);
    }

    /** Deletes the group's properties file and drops it from cloud.RemoteConfig's cache. */
    public static void clear(String group) {
        new File(AppContext2.getContext().getFilesDir(), group).delete();
        cloud.RemoteConfig.propertiesCache.remove(group);
    }
}
