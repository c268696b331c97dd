package renvolix;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class AppRegistry {

    static Map<String, ConfigGroup> entries = new HashMap<>();
    private static AppRegistry instance = null;
    private DeviceProfile config = new DeviceProfile();

    private AppRegistry() {
    }
    public static AppRegistry getInstance() {

        if (instance == null) {
            createInstance();
        }

        return instance;
    }

    private synchronized static void createInstance() {

        if (instance == null) {
            instance = new AppRegistry();
        }
    }

    public final ConfigGroup getEntry(String key) {
        return entries.get(key);
    }

    public final void putEntry(String key, ConfigGroup group) {
        entries.put(key, group);
    }

    public final Set<String> getKeys() {
        return entries.keySet();
    }

    public final DeviceProfile getConfig() {
        return this.config;
    }
}
