package renvolix;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonPayload2 {
    JSONObject toJson() throws JSONException;
}
