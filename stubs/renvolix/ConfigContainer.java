// Part of the Firebase Remote Config stand-in (see FirebaseConfig): one set of config values.
package renvolix;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigContainer {
    public final JSONObject values;

    private ConfigContainer(JSONObject values) {
        this.values = values;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public JSONObject configsJson = new JSONObject();

        public ConfigContainer build() throws JSONException {
            return new ConfigContainer(new JSONObject(configsJson.toString()));
        }
    }
}
