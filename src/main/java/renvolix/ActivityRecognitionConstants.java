/*
 * Builds once, at class load, the Play services Api descriptor named ActivityRecognition.API from
 * a fresh client key and the local client builder, and exposes it as a static constant.
 */
package renvolix;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.location.zzg;

public abstract class ActivityRecognitionConstants {
    public static final Api activityRecognitionApi;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        ActivityRecognitionClientBuilder activityRecognitionClientBuilder = new ActivityRecognitionClientBuilder();
        activityRecognitionApi = new Api("ActivityRecognition.API", activityRecognitionClientBuilder, clientKey);
        new zzg();
    }
}
