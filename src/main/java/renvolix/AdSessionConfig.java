package renvolix;

import com.garrilia.story.android.StringDecoder;

import org.json.JSONObject;

public class AdSessionConfig {

    private final CreativeType2 creativeType;
    private final ImpressionType2 impressionType;
    private final Owner2 firstOwner;
    private final Owner2 secondOwner;
    private final boolean isolated;

    private AdSessionConfig(CreativeType2 creativeType, ImpressionType2 impressionType,
            Owner2 firstOwner, Owner2 secondOwner, boolean isolated) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.firstOwner = firstOwner;
        if (secondOwner == null) {
            this.secondOwner = Owner2.NONE;
        } else {
            this.secondOwner = secondOwner;
        }
        this.isolated = isolated;
    }

    public static AdSessionConfig create(CreativeType2 creativeType,
            ImpressionType2 impressionType,
            Owner2 firstOwner, Owner2 secondOwner, boolean isolated) {

        StringChecks.checkNotNull(creativeType, StringDecoder.decode(""));
        StringChecks.checkNotNull(impressionType, StringDecoder.decode(""));
        StringChecks.checkNotNull(firstOwner, StringDecoder.decode(""));

        StringChecks.checkOwnerConfig(firstOwner, creativeType, impressionType);
        return new AdSessionConfig(creativeType, impressionType, firstOwner, secondOwner, isolated);
    }

    public boolean isFirstOwner() {
        return Owner2.NATIVE == firstOwner;
    }

    public boolean isSecondOwner() {
        return Owner2.NATIVE == secondOwner;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.put(json, StringDecoder.decode(""), firstOwner);
        JsonUtils.put(json, StringDecoder.decode(""), secondOwner);
        JsonUtils.put(json, StringDecoder.decode(""), creativeType);
        JsonUtils.put(json, StringDecoder.decode(""), impressionType);
        JsonUtils.put(json, StringDecoder.decode(""), isolated);
        return json;
    }
}
