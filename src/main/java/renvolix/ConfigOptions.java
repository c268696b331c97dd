package renvolix;

/** The cloud config's reporting options (ConfigManager.getOptions): whether its config events are sent. */
public final class ConfigOptions {
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
