package renvolix;

/**
 * The settings that the web page's plugin registry hands to each plugin it makes
 * (NetworkAdHelper.createInstanceByName finds a plugin by its (Context, PluginConfig) constructor);
 * PluginHandler keeps it as config. The plugins here read none of it.
 */
public class PluginConfig {
}
