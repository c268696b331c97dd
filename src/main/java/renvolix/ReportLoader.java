package renvolix;

import android.content.Context;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class ReportLoader {

    public static Map<String, List<JsonPayload>> loadRecords(Context context, String str) {
        if (context == null) {
            return null;
        }
        Map<String, ?> all3 = PrefsHelper2.getAll3(context, str);
        filterKnownKeys(all3);
        return parseAll(all3);
    }

    public static Map<String, List<JsonPayload>> loadAllRecords(Context context, String str, String str2) {
        Map<String, List<JsonPayload>> map;
        Map<String, List<JsonPayload>> map2;
        if (StringDecoder.decode("").equals(str2) || TextUtils.isEmpty(str)) {
            Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
            map = loadRecords(context, StringDecoder.decode(""));
            map2 = loadRecords(context, StringDecoder.decode(""));
        } else {
            String key = KeyUtils.buildGroupKey(str, str2);
            map = loadFromStore(context, StringDecoder.decode(""), key);
            map2 = loadFromStore(context, StringDecoder.decode(""), key);
        }
        return mergeRecords(map, map2);
    }

    private static Map<String, List<JsonPayload>> mergeRecords(Map<String, List<JsonPayload>> map, Map<String, List<JsonPayload>> map2) {
        if (map.size() == 0 && map2.size() == 0) {
            return new HashMap<>();
        }
        if (map.size() == 0) {
            return map2;
        }
        if (map2.size() == 0) {
            return map;
        }
        HashMap hashMap = new HashMap();
        for (Map.Entry<String, List<JsonPayload>> entry : map.entrySet()) {
            String key = entry.getKey();
            List<JsonPayload> value = entry.getValue();
            List<JsonPayload> other = map2.get(key);
            if (other != null) {
                value.addAll(other);
            }
            hashMap.put(key, value);
        }
        return hashMap;
    }

    private static void parseInto(String str, String str2, Map<String, List<JsonPayload>> map) {
        JSONArray jSONArray;
        List arrayList = new ArrayList();
        try {
            if (TextUtils.isEmpty(str2)) {
                return;
            }
            jSONArray = new JSONArray(str2);
            if (jSONArray.length() == 0) {
                return;
            }
            for (int i = 0; i < jSONArray.length(); i++) {
                JsonPayload json = new JsonPayload();
                try {
                    json.fromJson(jSONArray.getJSONObject(i));
                    arrayList.add(json);
                } catch (JSONException e) {
                    Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
            map.put(str, arrayList);
        } catch (JSONException e) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    // Drops entries whose key is not one of the known keys.
    private static void filterKnownKeys(Map<String, ?> map) {
        Iterator<? extends Map.Entry<String, ?>> it = map.entrySet().iterator();
        Set<String> keys = KeyUtils.toKeySet(SessionInfo2.getAllKeys());
        while (it.hasNext()) {
            if (!keys.contains(it.next().getKey())) {
                it.remove();
            }
        }
    }

    public static Map<String, List<JsonPayload>> loadFromStore(Context context, String str, String str2) {
        String string = PrefsHelper2.getString(context, str, str2, "");
        HashMap hashMap = new HashMap();
        parseInto(str2, string, hashMap);
        return hashMap;
    }

    private static Map<String, List<JsonPayload>> parseAll(Map<String, ?> map) {
        HashMap hashMap = new HashMap();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof String) {
                parseInto(key, (String) value, hashMap);
            }
        }
        return hashMap;
    }
}
