package renvolix;

import org.json.JSONException;
import org.json.JSONObject;

import com.garrilia.story.android.StringDecoder;

public final class SessionConfig2 {
    private final boolean autoPlay;
    private final boolean hasDuration;
    private final Owner3 owner;
    private final Float duration;

    private SessionConfig2(boolean hasDuration, Float duration, boolean autoPlay, Owner3 owner) {
        this.hasDuration = hasDuration;
        this.duration = duration;
        this.autoPlay = autoPlay;
        this.owner = owner;
    }

    public static SessionConfig2 ofDuration(float duration, boolean autoPlay, Owner3 owner) {
        StringChecks.checkNotNull(owner, StringDecoder.decode(""));
        return new SessionConfig2(true, duration, autoPlay, owner);
    }

    public static SessionConfig2 ofDefault(boolean autoPlay, Owner3 owner) {
        StringChecks.checkNotNull(owner, StringDecoder.decode(""));
        return new SessionConfig2(false, null, autoPlay, owner);
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), this.hasDuration);
            if (this.hasDuration) {
                json.put(StringDecoder.decode(""), this.duration);
            }
            json.put(StringDecoder.decode(""), this.autoPlay);
            json.put(StringDecoder.decode(""), this.owner);
        } catch (JSONException e) {
            Logger4.log(StringDecoder.decode(""), e);
        }
        return json;
    }
}
