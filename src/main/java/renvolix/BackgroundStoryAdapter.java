package renvolix;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.veltatix.base.utils.LogUtil;
import com.veltatix.engine.adapter.GsonProvider;
import com.veltatix.engine.local.LMeicamFxParam;
import com.veltatix.engine.local.background.LMeicamBackgroundStory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.garrilia.story.android.StringDecoder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class BackgroundStoryAdapter extends JsonAdapterBase {

    private static final String logTag = com.garrilia.story.android.StringDecoder.decode("");

    @Override
    public Class<LMeicamBackgroundStory> getTargetClass() {
        return LMeicamBackgroundStory.class;
    }

    @Override
    protected Object convert(JsonElement json) {
        return parseBackgroundStory(json);
    }

    @Override
    protected JsonElement preprocess(JsonElement originJson) {

        LogUtil.log(com.garrilia.story.android.StringDecoder.decode("") + originJson);
        JsonObject data = originJson.getAsJsonObject();

        boolean needCheckFxParams = true;
        final JsonElement fxParams =
                data.get( com.garrilia.story.android.StringDecoder.decode("")
                );
        if (fxParams == null || fxParams.isJsonNull()) {
            needCheckFxParams = false;
        }

        // 将参数Map转换为参数列表
        if (needCheckFxParams) {
            final JsonElement entry =
                    data.remove( com.garrilia.story.android.StringDecoder.decode(""));
            Gson gson = new Gson();
            Map<String, LMeicamFxParam> fxParamMap = gson
                    .newBuilder()
                    .create()
                    .fromJson(entry,
                            new TypeToken<Map<String, LMeicamFxParam>>() {
                            }.getType());

            final List<LMeicamFxParam> fxParamList = new ArrayList<>();

            if (fxParamMap != null && !fxParamMap.isEmpty()) {
                final Set<String> keySet = fxParamMap.keySet();
                for (String key : keySet) {
                    final LMeicamFxParam value = fxParamMap.get(key);
                    fxParamList.add(value);
                }
            }

            final Type type = new TypeToken<List<LMeicamFxParam>>() {
            }.getType();
            JsonElement replaceJson =
                    GsonProvider.getInstance().getPlainGson()
                            .toJsonTree(fxParamList, type);
            data.add( com.garrilia.story.android.StringDecoder.decode(""), replaceJson);
        }

        LogUtil.log(com.garrilia.story.android.StringDecoder.decode("") + data);
        return data;
    }

    protected LMeicamBackgroundStory parseBackgroundStory(JsonElement data) {
        return GsonProvider.getInstance().getPlainGson()
                .fromJson(data, getTargetClass());
    }

}
