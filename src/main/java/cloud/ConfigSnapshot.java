package cloud;

import java.io.Serializable;
import java.util.HashMap;

/**
 * What the cloud config's receiver (ConfigReceiver, through its EventHandler) has gathered since it
 * was last reported: the read counts of the config keys, those of the config events, and the last
 * state it was told. Reporter.reportSnapshot sends it on; reportConfig reports it.
 */
public final class ConfigSnapshot implements Serializable {
    public static final ConfigSnapshot INSTANCE = new ConfigSnapshot();
    public final HashMap<String, Integer> keyCounts = new HashMap<>();
    public final HashMap<String, Integer> eventCounts = new HashMap<>();
    public String state;

    static void add(HashMap<String, Integer> into, HashMap<String, Integer> counts) {
        for (java.util.Map.Entry<String, Integer> entry : counts.entrySet()) {
            Integer old = into.get(entry.getKey());
            into.put(entry.getKey(), (old == null ? 0 : old) + entry.getValue());
        }
    }
}
