package renvolix;

/**
 * What the plugin registry is made for: it holds the config that every plugin of the page is made
 * with (NetworkAdHelper.createInstanceByName reads it).
 */
public class PluginHost {
    public PluginConfig config;
}
