package renvolix;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.nox.R;
import com.nox.UpdateNotification;
import com.garrilia.story.android.StringDecoder;


/**
 * BasicNotification - basic notification
 */
public class BasicNotification implements UpdateNotification {

    private long id = -2;
    private final Bitmap largeIcon;

    public BasicNotification(long id, Bitmap largeIcon) {
        this.id = id;
        this.largeIcon = largeIcon;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public Notification build(Context context, ApkInfo item) {
        final RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.nox_notification);

        remoteViews.setTextViewText(R.id.app_update_notification_title, item.notificationTitle);
        remoteViews.setTextViewText(R.id.app_update_notification_content, item.notificationContent);

        Bitmap icon = loadIcon(context, item.packageName);
        if (icon != null) {
            remoteViews.setImageViewBitmap(R.id.app_update_notification_icon, icon);
        }

        int iconId = UpdateManager.getInstance().getConfig().getSmallIconRes();
        if (iconId == 0) {
            iconId = AppContext2.getAppIconRes();
        }
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = StringDecoder.decode("Hh0R");
            return new NotificationCompat.Builder(context, channelId).setAutoCancel(true).setContent(remoteViews).setSmallIcon(iconId).build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            return builder.setAutoCancel(true).setContent(remoteViews).setSmallIcon(iconId).build();
        }
    }

    Bitmap loadIcon(Context context, String packageName) {
        if (largeIcon != null) {
            return largeIcon;
        }
        Drawable icon = AppInfoUtils.getAppIcon(context, packageName);
        if (icon != null && icon instanceof BitmapDrawable) {
            return ((BitmapDrawable) icon).getBitmap();
        }
        return null;
    }
}
