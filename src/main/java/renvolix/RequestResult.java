package renvolix;

import android.content.Context;

/**
 * The ad-config request's result record (AdConfigLoader): its code and message start as -1 and ""
 * until the request fills them in. Its tracker (StoryTracker kind 4) reports them as the ad type
 * and placement that the config event carries.
 */
public final class RequestResult {
    public final Context context;
    public int resultCode;
    public String resultMessage;

    public RequestResult(Context context) {
        this.context = context;
    }

    public int getAdType() {
        return resultCode;
    }

    public String getPlacementId() {
        return resultMessage;
    }
}
