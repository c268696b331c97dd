package renvolix;

import com.google.gson.JsonElement;
import com.veltatix.engine.adapter.GsonProvider;
import com.veltatix.engine.local.LMeicamFxParam;
import com.garrilia.story.android.StringDecoder;
import com.google.gson.JsonObject;

/**
 * <pre>
 *     desc   : 滤镜参数适配对象。
 * </pre>
 */
public class FxParamAdapter extends JsonAdapterBase {

    @Override
    public Class<LMeicamFxParam> getTargetClass() {
        return LMeicamFxParam.class;
    }

    @Override
    protected Object convert(JsonElement json) {
        return parseFxParam(json);
    }

    @Override
    protected JsonElement preprocess(JsonElement originJson) {
        JsonObject fxParamObj = originJson.getAsJsonObject();

        JsonElement checkedEntry =
                fxParamObj.get( com.garrilia.story.android.StringDecoder.decode(""));
        if (checkedEntry != null) {
            final String matchValue =
                    com.garrilia.story.android.StringDecoder.decode("");
            if (matchValue.equals(checkedEntry.getAsString())) {
                fxParamObj.remove(com.garrilia.story.android.StringDecoder.decode(""));
                fxParamObj.addProperty( com.garrilia.story.android.StringDecoder.decode(""),
                        com.garrilia.story.android.StringDecoder.decode("")
                );
            }
        }
        return super.preprocess(originJson);
    }

    protected LMeicamFxParam parseFxParam(JsonElement data) {
        return GsonProvider.getInstance().getPlainGson()
                .fromJson(data, getTargetClass());
    }


}
