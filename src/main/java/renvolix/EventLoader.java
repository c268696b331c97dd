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

public class EventLoader {
    //加载所有渠道上的上报事件
    public static Map<String, List<JsonItem>> loadEvents(Context context, String channel){
        if (context == null){
            return null;
        }
        // 通过 Context 读取 SP 文件，读取事件列表
        Map<String, ?> map = PrefsHelper2.getAll3(context, channel);
        removeUnknownKeys(map);
        return parseStoredEvents(map);
    }

    //加载所有上报事件
    public static Map<String, List<JsonItem>> loadAllEvents(Context context, String appId, String mode) {
        Map<String, List<JsonItem>> primaryEvents;
        Map<String, List<JsonItem>> secondaryEvents;
        if (StringDecoder.decode("").equals(mode) || TextUtils.isEmpty(appId)){
            Logger2.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            primaryEvents = loadEvents(context, StringDecoder.decode(""));
            secondaryEvents =  loadEvents(context, StringDecoder.decode(""));
        }else {
            String sameUrlMode = TextHelper.joinNonEmpty(appId, mode);

            primaryEvents = loadChannelEvents(context, StringDecoder.decode(""), sameUrlMode);
            secondaryEvents = loadChannelEvents(context, StringDecoder.decode(""), sameUrlMode);
        }

        //合并
        return mergeEvents(primaryEvents, secondaryEvents);
    }

    //合并上报事件
    private static Map<String, List<JsonItem>> mergeEvents(Map<String, List<JsonItem>> primaryEvents, Map<String, List<JsonItem>> secondaryEvents) {
        if (primaryEvents.size() == 0 && secondaryEvents.size() == 0){
            return new HashMap<>();
        }else if (primaryEvents.size() == 0){
            return secondaryEvents;
        }else if (secondaryEvents.size() == 0){
            return primaryEvents;
        }else {
            Map<String, List<JsonItem>> map = new HashMap<>();
            for (Map.Entry<String, List<JsonItem>> entry : primaryEvents.entrySet()){
                String key = entry.getKey();
                List<JsonItem> value = entry.getValue();
                List<JsonItem> other = secondaryEvents.get(key);
                if (other != null){
                    value.addAll(other);
                }
                map.put(key, value);
            }
            return map;
        }
    }

    private static void putParsedEvents(String category, String jsonString, Map<String, List<JsonItem>> out){
        List<JsonItem> result = new ArrayList<>();
        JSONArray jsonArray;
        try {
            if (TextUtils.isEmpty(jsonString)){
                return;
            }
            jsonArray = new JSONArray(jsonString);
        } catch (JSONException e) {
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }

        if (jsonArray.length() == 0){
            return;
        }

        for(int i = 0; i < jsonArray.length(); i++){
            JsonItem event = new JsonItem();
            try {
                event.parseJson(jsonArray.getJSONObject(i));
                result.add(event);
            } catch (JSONException e) {
                Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        out.put(category, result);
    }

    private static void removeUnknownKeys(Map<String, ?> payloads) {
        Iterator<? extends Map.Entry<String, ?>> iterator = payloads.entrySet().iterator();
        Set<String> validKeys = TextHelper.expandVariants(ConfigFacade.getAllKeys());
        while (iterator.hasNext()) {
            Map.Entry<String, ?> entry = iterator.next();
            if (!validKeys.contains(entry.getKey())) {
                iterator.remove();
            }
        }
    }

    //加载渠道上的上报事件
    public static Map<String, List<JsonItem>> loadChannelEvents(Context context, String category, String mode){
        String list = PrefsHelper2.getString(context, category, mode, "");
        Map<String, List<JsonItem>> output = new HashMap<>();
        putParsedEvents(mode, list, output);
        return output;
    }

    private static Map<String, List<JsonItem>> parseStoredEvents(Map<String, ?> payloads) {
        Map<String, List<JsonItem>> output = new HashMap<>();
        for (Map.Entry<String, ?> entry : payloads.entrySet()) {
            String storeId = entry.getKey();
            if (entry.getValue() instanceof String) {
                putParsedEvents(storeId, (String) entry.getValue(), output);
            }
        }
        return output;
    }

}
