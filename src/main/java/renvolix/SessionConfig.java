package renvolix;

import org.json.JSONObject;

import com.garrilia.story.android.StringDecoder;

public class SessionConfig {

    private final CreativeType creativeType;
    private final ImpressionType impressionType;
    private final Owner owner;
    //falls back to Owner.NATIVE when null
    private final Owner mediaOwner;
    private final boolean autoPlay;

    private SessionConfig(CreativeType creativeType,
                          ImpressionType impressionType,
                          Owner owner,
                          Owner mediaOwner,
                          boolean autoPlay) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.owner = owner;
        if (mediaOwner == null) {
            this.mediaOwner = Owner.NATIVE;
        } else {
            this.mediaOwner = mediaOwner;
        }
        this.autoPlay = autoPlay;
    }

    public static SessionConfig create(CreativeType creativeType,
                                        ImpressionType impressionType,
                                        Owner owner,
                                        Owner mediaOwner,
                                        boolean autoPlay) {
        StringChecks.checkNotNull(creativeType, StringDecoder.decode(""));
        StringChecks.checkNotNull(impressionType, StringDecoder.decode(""));
        StringChecks.checkNotNull(owner, StringDecoder.decode(""));
        Validator2.checkConfig(owner, creativeType, impressionType);
        return new SessionConfig(creativeType, impressionType, owner, mediaOwner, autoPlay);
    }

    public boolean isOwnerNone() {
        return Owner.NONE == this.owner;
    }

    public boolean isMediaOwnerNone() {
        return Owner.NONE == this.mediaOwner;
    }

    public JSONObject toJson() {
        final JSONObject json = new JSONObject();
        Owner ownerParam = owner;
        JsonUtils.put(json, StringDecoder.decode(""), ownerParam);

        Owner mediaOwnerParam = mediaOwner;
        JsonUtils.put(json, StringDecoder.decode(""), mediaOwnerParam);

        CreativeType creativeTypeParam = creativeType;
        JsonUtils.put(json, StringDecoder.decode(""), creativeTypeParam);

        ImpressionType impressionTypeParam = impressionType;
        JsonUtils.put(json, StringDecoder.decode(""), impressionTypeParam);

        Boolean autoPlayParam = autoPlay;
        JsonUtils.put(json, StringDecoder.decode(""), autoPlayParam);
        return json;
    }
}
