package renvolix;

import android.content.Context;

/**
 * One mediation SDK's start-up, as CoreManager runs it: the initializer named by the config starts
 * its SDK and answers through the callback.
 */
public abstract class AdSdkInitializer {

    public interface InitCallback {
        void onSuccess();

        void onFailure(String message);
    }

    public abstract String getNetworkName();

    public abstract String getSdkVersion();

    public abstract String getAdapterVersion();

    public abstract void init(Context context, InitCallback callback);
}
