package renvolix;

import java.util.Set;

/**
 * One experiment the app takes part in, as the experiment table stores it: its group (fid), layer
 * (lid) and variant (vid), the config keys it overrides (tags), when it ends (timestamp) and its
 * stored flag (enabled, the table's "wo" column). visible is held in memory only: set when the
 * experiment begins, cleared when it finishes.
 */
public final class ExperimentEntry {
    public final String firstKey;
    public final String secondKey;
    public final String thirdKey;
    public final Set<String> tags;
    public final long timestamp;
    public boolean enabled;
    public boolean visible;

    public ExperimentEntry(String firstKey, String secondKey, String thirdKey, Set<String> tags, long timestamp, boolean enabled) {
        this.firstKey = firstKey;
        this.secondKey = secondKey;
        this.thirdKey = thirdKey;
        this.tags = tags;
        this.timestamp = timestamp;
        this.enabled = enabled;
    }
}
