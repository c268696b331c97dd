package renvolix;

import com.google.gson.JsonElement;
import com.veltatix.engine.adapter.GsonProvider;
import com.veltatix.engine.local.LMeicamVideoClip;
import com.garrilia.story.android.StringDecoder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * 视频片段数据适配。
 */
public class VideoClipAdapter extends JsonAdapterBase {

    @Override
    public Class<LMeicamVideoClip> getTargetClass() {
        return LMeicamVideoClip.class;
    }

    @Override
    protected Object convert(JsonElement json) {
        return parseVideoClip(json);
    }

    @Override
    protected JsonElement preprocess(JsonElement originJson) {

        JsonElement jsonElement = originJson;
        JsonObject videoClipJson = jsonElement.getAsJsonObject();
        JsonElement childJson = videoClipJson
                .get(com.garrilia.story.android.StringDecoder.decode(""));
        // 将对象中的各项取出，改存为数组
        if (childJson != null && !childJson.isJsonNull()) {
            JsonObject childJsonObject = videoClipJson
                    .remove(com.garrilia.story.android.StringDecoder.decode(""))
                    .getAsJsonObject();
            JsonArray childJsonArray = new JsonArray();
            if (childJsonObject != null) {
                JsonElement firstEntry = childJsonObject
                        .remove(com.garrilia.story.android.StringDecoder.decode(""));
                if (firstEntry != null) {
                    childJsonArray.add(firstEntry);
                }

                JsonElement secondEntry = childJsonObject
                        .remove(com.garrilia.story.android.StringDecoder.decode(""));
                if (secondEntry != null) {
                    childJsonArray.add(secondEntry);
                }

                JsonElement thirdEntry = childJsonObject
                        .remove(com.garrilia.story.android.StringDecoder.decode(""));
                if (thirdEntry != null) {
                    childJsonArray.add(thirdEntry);
                }
            }
            videoClipJson.add(
                    com.garrilia.story.android.StringDecoder.decode(""),
                    childJsonArray
            );
        }
        return jsonElement;
    }

    protected LMeicamVideoClip parseVideoClip(JsonElement data) {
        return GsonProvider.getInstance().getStoryboardGson()
                .fromJson(data, getTargetClass());
    }

}
