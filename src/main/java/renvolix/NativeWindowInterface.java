package renvolix;

import android.webkit.JavascriptInterface;

import org.json.JSONException;

/**
 * The object that H5Activity adds to its page as "_nativeWindow": the page calls a plugin action
 * through it, and the dispatcher (StoryWrapper over the plugin registry) runs it.
 */
public final class NativeWindowInterface {
    public final StoryWrapper dispatcher;

    public NativeWindowInterface(StoryWrapper dispatcher) {
        this.dispatcher = dispatcher;
    }

    @JavascriptInterface
    public String callPlugin(String pluginName, String action, String jsonArgs, String callbackId) {
        try {
            return dispatcher.callPlugin(pluginName, action, jsonArgs, callbackId);
        } catch (JSONException e) {
            return null;
        }
    }
}
