package renvolix;

import org.json.JSONObject;

import com.garrilia.story.android.StringDecoder;

public class AdSessionConfiguration2 {
    private final CreativeType creativeType;
    private final ImpressionType impressionType;
    private final Owner owner;
    private final Owner mediaOwner;
    private final boolean isolateScripts;

    private AdSessionConfiguration2(CreativeType creativeType, ImpressionType impressionType, Owner owner, Owner mediaOwner, boolean isolateScripts) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.owner = owner;
        if (mediaOwner == null) {
            this.mediaOwner = Owner.NONE;
        } else {
            this.mediaOwner = mediaOwner;
        }
        this.isolateScripts = isolateScripts;
    }

    public static AdSessionConfiguration2 createConfiguration(CreativeType creativeType, ImpressionType impressionType, Owner owner, Owner mediaOwner, boolean isolateScripts) {
		kotlin.jvm.internal.Intrinsics.checkNotNull(creativeType, StringDecoder.decode(""));
		kotlin.jvm.internal.Intrinsics.checkNotNull(impressionType, StringDecoder.decode(""));
		kotlin.jvm.internal.Intrinsics.checkNotNull(owner, StringDecoder.decode(""));
        Checks.checkConfiguration(owner, creativeType, impressionType);
        return new AdSessionConfiguration2(creativeType, impressionType, owner, mediaOwner, isolateScripts);
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        JsonUtils.put(object, StringDecoder.decode(""), this.owner);
        JsonUtils.put(object, StringDecoder.decode(""), this.mediaOwner);
        JsonUtils.put(object, StringDecoder.decode(""), this.creativeType);
        JsonUtils.put(object, StringDecoder.decode(""), this.impressionType);
        JsonUtils.put(object, StringDecoder.decode(""), this.isolateScripts);
        return object;
    }
}
