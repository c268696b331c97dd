package renvolix;

import com.garrilia.story.android.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class VastProperties2 {

    private final boolean isSkippable;
    private final Float skipOffset;
    private final boolean autoPlay;
    private final Position2 position;

    private VastProperties2(boolean isSkippable, Float skipOffset, boolean autoPlay,
            Position2 position) {
        this.isSkippable = isSkippable;
        this.skipOffset = skipOffset;
        this.autoPlay = autoPlay;
        this.position = position;
    }

    public static VastProperties2 createVastProperties(boolean autoPlay,
            Position2 position) {
        StringChecks.checkNotNull(position, StringDecoder.decode(""));

        return new VastProperties2(false, null, autoPlay, position);
    }

    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(""), isSkippable);
            if (isSkippable) {
                data.put(StringDecoder.decode(""), skipOffset);
            }
            data.put(StringDecoder.decode(""), autoPlay);
            data.put(StringDecoder.decode(""), position);
        } catch (JSONException e) {
            Logger5.error(StringDecoder.decode(""), e);
        }
        return data;
    }
}
