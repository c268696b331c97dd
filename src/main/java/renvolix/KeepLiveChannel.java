package renvolix;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The "notification_keep_live" channel that LoadSuspendBlock's template reminder posts on (API 26
 * and later). Its builder asks for the highest priority, so the channel is of high importance.
 */
public final class KeepLiveChannel {
    public static final String ID = "notification_keep_live";

    private KeepLiveChannel() {
    }

    public static NotificationChannel create() {
        return new NotificationChannel(ID, ID, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void applyDescription(NotificationChannel channel) {
        channel.setDescription(ID);
    }

    public static void applyLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void applyVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void applyBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }
}
