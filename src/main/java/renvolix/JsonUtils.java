package renvolix;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * org.json helpers.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** Puts value under key; a value JSONObject refuses (such as NaN) is left out. */
    public static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
