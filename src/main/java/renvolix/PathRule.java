package renvolix;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PathRule {
    public final String name;
    public final ArrayList paths;
    public final String pathType;
    public final String value;

    public PathRule(JSONObject jSONObject) throws JSONException {
        String string = jSONObject.getString("name");
        this.name = string;
        String optString = jSONObject.optString("value");
        this.value = optString;
        String optString2 = jSONObject.optString("path_type", "absolute");
        this.pathType = optString2;
        ArrayList arrayList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray("path");
        if (optJSONArray != null) {
            int length = optJSONArray.length();
            if (length > 0) {
                int i = 0;
                while (true) {
                    int i2 = i + 1;
                    arrayList.add(new ViewNodeInfo(Objects.requireNonNull(optJSONArray.getJSONObject(i))));
                    if (i2 >= length) {
                        break;
                    }
                    i = i2;
                }
            }
        }
        this.paths = arrayList;
    }
}
