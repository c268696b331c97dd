package renvolix;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.nox.R;
import com.garrilia.story.android.StringDecoder;


/**
 * BigPictureNotification - notification with big picture
 */
public class BigPictureNotification extends BasicNotification {

    private final Bitmap bigPicture;

    public BigPictureNotification(long id, Bitmap largeIcon, Bitmap bigPicture) {
        super(id, largeIcon);
        this.bigPicture = bigPicture;
    }

    @Override
    public Notification build(final Context context, final ApkInfo info) {
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.nox_notification);
        final RemoteViews remoteViews2 = new RemoteViews(context.getPackageName(), R.layout.nox_notification_big_picture);

        remoteViews.setTextViewText(R.id.app_update_notification_title, info.notificationTitle);
        remoteViews.setTextViewText(R.id.app_update_notification_content, info.notificationContent);

        remoteViews2.setTextViewText(R.id.app_update_notification_title, info.notificationTitle);
        remoteViews2.setTextViewText(R.id.app_update_notification_content, info.notificationContent);

        Bitmap icon = loadIcon(context, info.packageName);
        if (icon != null) {
            remoteViews.setImageViewBitmap(R.id.app_update_notification_icon, icon);
            remoteViews2.setImageViewBitmap(R.id.app_update_notification_icon, icon);
        }
        if (bigPicture != null) {
            remoteViews2.setImageViewBitmap(R.id.app_update_notification_large_image, bigPicture);
        }

        Notification notification;
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = StringDecoder.decode("Hh0R");
            notification = new NotificationCompat.Builder(context, channelId).setAutoCancel(true).setCustomHeadsUpContentView(remoteViews).setContent(remoteViews).setSmallIcon(UpdateManager.getInstance().getConfig().getSmallIconRes()).setCustomBigContentView(remoteViews2).build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setAutoCancel(true);
            notification = builder.setCustomHeadsUpContentView(remoteViews).setContent(remoteViews).setSmallIcon(UpdateManager.getInstance().getConfig().getSmallIconRes()).setCustomBigContentView(remoteViews2).build();
        }
        if (Build.VERSION.SDK_INT >= 16) {
            notification.bigContentView = remoteViews2;
        }
        return notification;
    }
}
