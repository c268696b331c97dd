package renvolix;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PluginHandler {
    public final Context context;
    public final PluginConfig config;

    public PluginHandler(Context context, PluginConfig pluginConfig) {
        this.context = context;
        this.config = pluginConfig;
    }

    public Context getContext() {
        return context;
    }

    public abstract String exec(String str, JSONObject jSONObject, PluginCallback callbackContext) throws JSONException;

    public abstract String getVersion();
}
