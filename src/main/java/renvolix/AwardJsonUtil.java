/*
 * Serializes an award list to a JSON string of the form {"awards":[{"awardType":…,"state":…}, …]},
 * keeping the list's order. Any exception, including a checked JSONException, is rethrown
 * unchanged.
 */
package renvolix;

import com.garrilia.story.base.common.AppConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AwardJsonUtil {
    public static final boolean DEBUG = AppConfig.DEBUG;

    /**
     * An empty list gives {"awards":[]}. Every element must be an H5AwardState, or the cast throws
     * and that exception propagates unchanged through sneakyThrow.
     */
    public static final String toJson(H5AwardList awardContainer) {
        try {
            JSONObject jSONObject = new JSONObject();
            JSONArray jSONArray = new JSONArray();
            ArrayList awards = awardContainer.awards;
            for (Object award : awards) {
                H5AwardState h5AwardState = (H5AwardState) award;
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("awardType", h5AwardState.awardType);
                jSONObject2.put("state", h5AwardState.state);
                jSONArray.put(jSONObject2);
            }
            jSONObject.put("awards", jSONArray);
            return jSONObject.toString();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
