package renvolix;

import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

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
                Constants7.updateClientId(clientID);
                String.valueOf(appInfo.getVersionCode());
                MediaUtils2 mediaUtils2 = new MediaUtils2(1);
                // A sampled call is still dropped unless all three Constants7 flags are set, but
                // updateClientId has already stored the client id by then.
                if (Constants7.reportEnabled.get() && Constants7.initialized.get() && Constants7.clientReady.get()) {
                    Main.onEvent(context, event, clientID, 1, mediaUtils2);
                }
            }
        }
    }
}
