package renvolix;

import android.content.Context;
import android.text.TextUtils;

import org.brirelor.DeviceIdHelper;

import java.util.Random;

public abstract class EventReporter {
    /**
     * Seeded from the clock once, when the class loads.
     */
    public static final Random RANDOM = new Random(System.currentTimeMillis());

    public static void reportEvent(Context context, DelegatingAppInfo appInfo, String event) {
        if (appInfo != null) {
            String clientID = appInfo.delegate.getClientID();
            // sampled: roughly one call in a hundred is reported
            if (!TextUtils.isEmpty(clientID) && RANDOM.nextInt(100) <= 0) {
                DeviceIdHelper.configure(context, clientID);
                String versionCode = String.valueOf(appInfo.getVersionCode());
                MediaUtils2 mediaUtils2 = new MediaUtils2(1);
                // DeviceIdHelper drops the call unless it is enabled, initialized and ready, but
                // configure has already stored the client id by then.
                DeviceIdHelper.reportEvent(context, event, versionCode, clientID, mediaUtils2);
            }
        }
    }
}
