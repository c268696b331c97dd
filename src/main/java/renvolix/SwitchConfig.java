package renvolix;

/**
 * What MessageHub.callbacksByKey holds for one switch key: the observer group that hears it, the
 * config key it is stored under, and its mode (1 dispatches a new value once, 2 notifies the group).
 */
public final class SwitchConfig {
    public Object group;
    public Object configKey;
    public Object mode;

    public SwitchConfig(Object group, Object configKey, Object mode) {
        this.group = group;
        this.configKey = configKey;
        this.mode = mode;
    }
}
