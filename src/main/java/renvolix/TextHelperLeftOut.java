// TextHelper's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's TextHelper.java, with the lines that enclose them; the fields and constructors that
// they read are TextHelper's, which keeps its other roles. Left out of the build.
package renvolix;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.google.ads.interactivemedia.v3.internal.bki;
import com.ironsource.mediationsdk.logger.IronLog;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class TextHelperLeftOut {
    public static int sumInts(int first, int second, int lastlevel, int top) {
        // Only first passes through bki.F; the other three are added unchanged.
        return bki.F(first) + second + lastlevel + top;
    }
    public static JSONArray getJsonArray(String nx, JSONObject mJsonObject21) {
        // A fresh empty array is passed as the fallback value.
        return JsonUtils.getJSONArray(mJsonObject21, nx, new JSONArray());
    }
    public static void sendMessage(String msg, String str, com.applovin.impl.sdk.p o, String d) {
        // The message is msg + str, and d goes to o.a as the first argument.
        o.a(d, new StringBuilder(msg).append(str).toString());
    }
    public static void logBuilder(StringBuilder middleLevel, String minVA3, String suffix, IronLog nx) {
        // The caller's builder keeps the appended text after the call.
        middleLevel.append(minVA3).append(suffix);
        nx.verbose(middleLevel.toString());
    }
}
