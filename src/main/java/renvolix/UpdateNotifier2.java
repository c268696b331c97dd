package renvolix;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.nox.UpdateEventListener;
import com.nox.UpdateNotification;
import com.garrilia.story.android.StringDecoder;

import java.util.LinkedList;


/**
 * UpdateNotifier2 - update notifier
 */
public class UpdateNotifier2 {

    private static final int[] notificationIds = {1000 + 110};
    private static final LinkedList<Integer> idQueue = new LinkedList<>();

    static {
        for (int id : notificationIds) idQueue.addLast(id);
    }

    // rotates through the notification ids
    static int nextId() {
        if (idQueue.isEmpty())
            throw new IllegalStateException(StringDecoder.decode(""));
        int id = idQueue.poll();
        idQueue.addLast(id);
        return id;
    }

    private static UpdateNotification createNotification(Context context, Bitmap largeIcon, Bitmap bigPicture, long createdTime) {
        if (bigPicture == null)
            return new BasicNotification(createdTime, largeIcon);
        else
            return new BigPictureNotification(createdTime, largeIcon, bigPicture);
    }

    public static void cancelAll(Context context, ApkInfo item) {
        NotificationManager manager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
        for (int id : idQueue) {
            manager.cancel(id);
        }
    }

    public static boolean showNotification(Context context, final BitmapNotification.NotificationPayload payload) {
        if (!UpdateManager.getInstance().getConfig().shouldShowNotification(context, payload)) return false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));

            if (notificationManager != null && notificationManager.getNotificationChannel(StringDecoder.decode("")) == null) {
                notificationManager.createNotificationChannel(new NotificationChannel(StringDecoder.decode(""), StringDecoder.decode(""), NotificationManager.IMPORTANCE_HIGH));
            }
        }

        UpdateNotification notification = UpdateManager.getInstance().getConfig().createNotification(payload);

        if (notification == null)
            notification = createNotification(context, payload.largeIcon, payload.smallIcon, payload.timestamp);

        EventSender.sendWithCheck(67305333, BundleFactory.buildBundle(notification.getId(), payload.tag, StringDecoder.decode("")), true);

        Notification androidNotification = notification.build(context, payload.item);
        androidNotification.contentIntent = payload.contentIntent;
        androidNotification.deleteIntent = payload.deleteIntent;

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
        int id = nextId();

        notificationManager.cancel(id);
        notificationManager.notify(id, androidNotification);

        UpdateEventListener callback = UpdateManager.getInstance().getConfig().getEventListener();
        if (callback != null) {
            callback.onNotificationShown();
        }
        return true;
    }

}
