package renvolix;

/**
 * The reply handle of one web page plugin call: StoryWrapper.callPlugin makes it with the plugin
 * registry (manager) and the page's callback id, and the plugin answers it once, at once or later
 * (parked under its action in CacheConstants.DEFAULT_CACHE.callbacks). The reply is kept here for
 * the registry's page bridge, which hands it to the page under callbackId.
 */
public final class PluginCallback {
    public NetworkAdHelper manager;
    public String callbackId;
    public PluginResult result;

    public void onResult(PluginResult result) {
        this.result = result;
    }
}
