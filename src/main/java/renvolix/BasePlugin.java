package renvolix;

import android.content.Context;

import org.json.JSONObject;

/**
 * The plugin that every H5 page's registry holds under "BasePlugin" (H5Activity creates it by
 * name). It answers the version query; it has no page action of its own, so any other action
 * returns "" without calling back, as the other plugins do for actions they do not know.
 */
public final class BasePlugin extends PluginHandler {
    public BasePlugin(Context context, PluginConfig config) {
        super(context, config);
    }

    @Override
    public String exec(String action, JSONObject args, PluginCallback callback) {
        return "";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }
}
