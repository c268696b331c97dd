package flatbuffer.utils;

import android.text.TextUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Conversions the own-ads strategy request and its response parser share: ad position ids to a list or to
 * one joined string, a JSON array of tracking urls to a list, and whether a JSON text holds nothing.
 */
public final class AdStrategyConvertUtil {
    private AdStrategyConvertUtil() {
    }

    public static boolean isJsonStringNull(String json) {
        return TextUtils.isEmpty(json) || "null".equals(json);
    }

    public static List<String> varargs2List(String... values) {
        List<String> list = new ArrayList<>();
        if (values != null) {
            list.addAll(Arrays.asList(values));
        }
        return list;
    }

    public static String varargs2StringWithSeparator(String separator, String... values) {
        if (values == null) {
            return "";
        }
        return TextUtils.join(separator, values);
    }

    public static ArrayList<String> jsonArray2list(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
