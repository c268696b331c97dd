package renvolix;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.veltatix.engine.adapter.GsonProvider;
import com.veltatix.engine.local.LMeicamAdjustData;
import com.garrilia.story.android.StringDecoder;

/**
 * 将旧Key的值迁移到新Key后再解析调节数据。
 */
public class AdjustDataAdapter extends JsonAdapterBase {

    private static final String configKey = com.garrilia.story.android.StringDecoder.decode("");

    /**
     * 需要兼容的原有Key集合。
     */
    public static final String[] legacyKeys = {

            com.garrilia.story.android.StringDecoder.decode(""),

            com.garrilia.story.android.StringDecoder.decode(""),

            com.garrilia.story.android.StringDecoder.decode(""),

            com.garrilia.story.android.StringDecoder.decode(""),

            com.garrilia.story.android.StringDecoder.decode(""),

            com.garrilia.story.android.StringDecoder.decode(""),

            com.garrilia.story.android.StringDecoder.decode(""),

            com.garrilia.story.android.StringDecoder.decode(""),

            com.garrilia.story.android.StringDecoder.decode(""),

            com.garrilia.story.android.StringDecoder.decode("")
    };

    /**
     * 新版本的Key集合。
     */
    public static final String[] currentKeys = {

            com.garrilia.story.android.StringDecoder.decode(""),

            com.garrilia.story.android.StringDecoder.decode(""),

            com.garrilia.story.android.StringDecoder.decode(""),

            com.garrilia.story.android.StringDecoder.decode(""),

            com.garrilia.story.android.StringDecoder.decode(""),

            com.garrilia.story.android.StringDecoder.decode(""),

            com.garrilia.story.android.StringDecoder.decode(""),

            com.garrilia.story.android.StringDecoder.decode(""),

            com.garrilia.story.android.StringDecoder.decode(""),

            com.garrilia.story.android.StringDecoder.decode("")
    };

    @Override
    public Class<LMeicamAdjustData> getTargetClass() {
        return LMeicamAdjustData.class;
    }

    @Override
    protected Object convert(JsonElement json) {
        return parseAdjustData(json);
    }

    @Override
    protected JsonElement preprocess(JsonElement originJson) {
        JsonObject data = originJson.getAsJsonObject();
        for (int i = 0; i < legacyKeys.length; i++) {
            final String legacyKey = legacyKeys[i];
            final String currentKey = currentKeys[i];
            final JsonElement jsonElement =
                    data.remove(legacyKey);
            if (jsonElement != null) {
                data.addProperty(currentKey, jsonElement.getAsString());
            }

        }
        return data;
    }

    protected LMeicamAdjustData parseAdjustData(JsonElement data) {
        return GsonProvider.getInstance().getPlainGson()
                .fromJson(data, getTargetClass());
    }

}
