/*
 * Builds an auto-cancelling notification for an app update from a custom RemoteViews layout,
 * filling its title and text from an ApkInfo. The icon comes from loadAppIcon, which prefers the
 * bitmap given to the constructor and otherwise asks the PackageManager for the named package's
 * icon. Android versions below 26 use the builder without a channel; newer ones post to the "nox"
 * channel, which must already be registered for the notification to appear.
 */
package renvolix;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.garrilia.story.android.R;

public class AppUpdateNotifier implements NotificationFactory {

    public final long cacheKey;
    public final Bitmap icon;

    public AppUpdateNotifier(Bitmap icon, long fileCacheSize) {
        this.cacheKey = fileCacheSize;
        this.icon = icon;
    }

    @Override
    public Notification buildNotification(Context context, ApkInfo apkInfo) {
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.nox_notification);
        contentView.setTextViewText(R.id.app_update_notification_title, apkInfo.title);
        contentView.setTextViewText(R.id.app_update_notification_content, apkInfo.content);
        Bitmap icon = loadAppIcon(context, apkInfo.packageName);
        // With no usable icon the image view keeps whatever the layout defines.
        if (icon != null) {
            contentView.setImageViewBitmap(R.id.app_update_notification_icon, icon);
        }
        // Fails fast when the dispatcher is missing.
        AppContainer.instance.dispatcher.getClass();
        Notification notification;
        if (Build.VERSION.SDK_INT < 26) {
            notification = new NotificationCompat.Builder(context)
                    .setAutoCancel(true)
                    .setContent(contentView)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .build();
        } else {
            notification = new NotificationCompat.Builder(context, "nox")
                    .setAutoCancel(true)
                    .setContent(contentView)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .build();
        }
        return notification;
    }

    /**
     * Returns null both when the package lookup throws, for example for an unknown package name,
     * and when the icon is not a BitmapDrawable, such as a vector or adaptive icon.
     */
    public final Bitmap loadAppIcon(Context context, String packageName) {
        if (this.icon != null) {
            return this.icon;
        }

        Drawable icon;
        try {
            icon = context.getPackageManager().getApplicationIcon(packageName);
        } catch (Exception e) {
            icon = null;
        }
        if (icon != null && (icon instanceof BitmapDrawable)) {
            return ((BitmapDrawable) icon).getBitmap();
        }
        return null;
    }
}
