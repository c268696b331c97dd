package renvolix;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.veltatix.engine.adapter.GsonProvider;
import com.veltatix.engine.local.LMeicamFxParam;
import com.veltatix.engine.local.LMeicamVideoFx;
import com.garrilia.story.android.StringDecoder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoFxAdapter extends JsonAdapterBase {
    private static final String fxKey = StringDecoder.decode("");

    @Override
    public Class<LMeicamVideoFx> getTargetClass() {
        return LMeicamVideoFx.class;
    }

    @Override
    protected Object convert(JsonElement element) {
        return parseFx(element);
    }

    @Override
    protected JsonElement preprocess(JsonElement element) {
        JsonObject clip = element.getAsJsonObject();
        JsonElement mapElem = clip.get(StringDecoder.decode(""));
        if (mapElem == null || mapElem.isJsonNull()) {
            return clip;
        }

        //反序列化为Map
        JsonElement fxFiledElem = clip.remove(StringDecoder.decode(""));
        Map<String, LMeicamFxParam> fxParamsHashMap = new Gson().newBuilder().create().fromJson(fxFiledElem,
                new TypeToken<Map<String, LMeicamFxParam>>(){}.getType());

        List<LMeicamFxParam> fxParamList = new ArrayList<>();
        if (fxParamsHashMap != null && !fxParamsHashMap.isEmpty()) {
            for (String key : fxParamsHashMap.keySet()) {
                fxParamList.add(fxParamsHashMap.get(key));
            }
        }

        Type listType = new TypeToken<List<LMeicamFxParam>>() {
        }.getType();
        JsonElement je = GsonProvider.getInstance().getPlainGson().toJsonTree(fxParamList, listType);
        clip.add(StringDecoder.decode(""), je);
        return clip;
    }

    protected LMeicamVideoFx parseFx(JsonElement element) {
        return GsonProvider.getInstance().getPlainGson().fromJson(element, getTargetClass());
    }
}
