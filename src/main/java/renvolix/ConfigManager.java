package renvolix;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The registry of the config groups by name, and the current config ({@link ConfigValues}) that
 * {@link ConfigFacade} reads.
 */
public final class ConfigManager {

    static Map<String, EnvConfigs> entries = new HashMap<>();
    private static ConfigManager instance = null;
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
}
