package renvolix;

import com.google.gson.JsonElement;
import com.veltatix.engine.local.LMeicamAudioClip;

/**
 * 音频片段的适配器。
 */
public class AudioClipAdapter extends JsonAdapterBase<LMeicamAudioClip> {

    @Override
    public Class<LMeicamAudioClip> getTargetClass() {
        return LMeicamAudioClip.class;
    }

    @Override
    protected JsonElement preprocess(JsonElement originJson) {
        JsonElement json = super.preprocess(originJson);

        return json;
    }

}
