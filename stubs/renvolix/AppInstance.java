package renvolix;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Firebase app registry (not rebuilt): the named app instances, guarded by LOCK.
 * initialize starts an instance's components, which Firebase does once the user is unlocked
 * (ReceiverUnregister); here it marks the instance initialized.
 */
public class AppInstance {
    public static final Object LOCK = new Object();
    public static final Map<String, AppInstance> INSTANCES = new HashMap<>();
    public boolean initialized;

    public void initialize() {
        initialized = true;
    }
}
