package renvolix;

import android.content.Context;

/**
 * One mediation SDK's start-up, as CoreManager and SdkContext run it (SdkContext's copy names it
 * AdsInitializer): the initializer named by the config starts its SDK and answers through the
 * callback. An initializer that names no network or versions (GamInitializer) reports them empty.
 */
public abstract class AdSdkInitializer {

    public interface InitCallback {
        void onSuccess();

        void onFailure(String message);
    }

    public String getNetworkName() {
        return "";
    }

    public String getSdkVersion() {
        return "";
    }

    public String getAdapterVersion() {
        return "";
    }

    public abstract void init(Context context, InitCallback callback);
}
