package renvolix;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/** The push channels (API 26 and up): one named by its id, registered with the system. */
public final class NotificationChannels {
    public static NotificationChannel create(String id) {
        return new NotificationChannel(id, id, NotificationManager.IMPORTANCE_DEFAULT);
    }

    /** The event SDK's own channel (EventManager.init), under its id. */
    public static void create() {
        register(create(com.garrilia.story.android.StringDecoder.decode("")));
    }

    public static void register(NotificationChannel channel) {
        NotificationManager manager = (NotificationManager) AppContext2.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.createNotificationChannel(channel);
        }
    }
}
