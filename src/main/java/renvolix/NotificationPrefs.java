package renvolix;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences where the push messaging keeps its own flags (whether the proxy notification
 * delegate was set up), read and written by AppUtils3.initProxyNotification and NotificationTask.
 */
public final class NotificationPrefs {
    private NotificationPrefs() {
    }

    public static SharedPreferences getPreferences(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
