/*
 * Holds the parsed JSON object handed to response listeners; it is null until set.
 */
package renvolix;

import org.json.JSONObject;

/**
 * JSONObject 的封装类
 */
public class JsonResult {
    public JSONObject data = null;
}
