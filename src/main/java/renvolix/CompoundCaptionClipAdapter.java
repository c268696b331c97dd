package renvolix;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.veltatix.engine.local.LMeicamCompoundCaptionClip;
import com.garrilia.story.android.StringDecoder;

/**
 * 组合字幕片段的适配器。
 */
public class CompoundCaptionClipAdapter extends JsonAdapterBase<LMeicamCompoundCaptionClip> {

    @Override
    public Class<LMeicamCompoundCaptionClip> getTargetClass() {
        return LMeicamCompoundCaptionClip.class;
    }

    @Override
    protected JsonElement preprocess(JsonElement originJson) {
        JsonObject data = originJson.getAsJsonObject();

        // 将旧Key的值移到新Key下
        JsonElement movedElement = data
                .remove(com.garrilia.story.android.StringDecoder.decode(""));
        if (movedElement != null) {
            data.add(
                    com.garrilia.story.android.StringDecoder.decode(""),
                    movedElement.getAsJsonPrimitive()
            );
        }

        return data;
    }


}
