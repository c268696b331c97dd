/*
 * Builds and posts a single auto-cancelling notification. showBigTextNotification passes a
 * BigTextStyle, with its title and message, to showNotification. showNotification fills the style
 * and sets icons, ticker, title, text and click intent. It raises the priority before Android O,
 * creates the given channel on O and later, and posts under an id derived from a shared counter in
 * StoryHelper2. Failures while creating the channel or posting are swallowed.
 */
package renvolix;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

public abstract class NotificationUtils {
    /**
     * 显示单个文本通知，采用 {@link NotificationCompat.BigTextStyle} 样式
     *
     * @param context  Context
     * @param notificationId  通知id的基数，会加上递增的计数
     * @param title  通知的 Title
     * @param message  通知的Message
     * @param smallIcon  当前Notification 的 Small Icon资源id
     * @param largeIcon  当前Notification 的 Large Icon
     * @param ticker  通知的 Ticker
     * @param priority  不为1时在Android O以下使用最高优先级
     */
    public static void showBigTextNotification(Context context,
                                               int notificationId,
                                               String title,
                                               String message,
                                               int smallIcon,
                                               Bitmap largeIcon,
                                               String ticker,
                                               PendingIntent pendingIntent,
                                               String chanelId,
                                               Object chanel,
                                               int priority) {
        // The same title and message fill both the expanded style and the collapsed content title
        // and text.
        NotificationCompat.Style style = new NotificationCompat.BigTextStyle();
        NotificationUtils.showNotification(context, style, notificationId, null, title
                , message, smallIcon, largeIcon, ticker, title, message, pendingIntent, chanelId, chanel, priority);
    }

    public static void showNotification(Context context,
                                        NotificationCompat.Style style,
                                        int notificationId,
                                        Bitmap bigPicture,
                                        String title,
                                        String message,
                                        int smallIcon,
                                        Bitmap largeIconBitmap,
                                        String ticker,
                                        String contentTitle,
                                        String contentText,
                                        PendingIntent pendingIntent,
                                        String channelId,
                                        Object channel,
                                        int priority) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        // A big-picture style is attached only when a bitmap is given; without one the title and
        // summary go onto the style, but the style itself is never set on the builder.
        if (style instanceof NotificationCompat.BigPictureStyle) {
            NotificationCompat.BigPictureStyle bigStyle = (NotificationCompat.BigPictureStyle) style;
            boolean setBigPicture = false;
            if (bigPicture != null) {
                setBigPicture = true;
                bigStyle.bigPicture(bigPicture);
                // Clearing the style's large icon hides the large icon while the notification is
                // expanded, leaving room for the picture.
                bigStyle.bigLargeIcon((Bitmap) null);
            }

            if (!TextUtils.isEmpty(title)) {
                bigStyle.setBigContentTitle(title);
            }
            if (!TextUtils.isEmpty(message)) {
                bigStyle.setSummaryText(message);
            }
            if (setBigPicture) {
                // 设置大图
                builder.setStyle(style);
            }

        } else if (style instanceof NotificationCompat.BigTextStyle) {
            NotificationCompat.BigTextStyle bigStyle = (NotificationCompat.BigTextStyle) style;
            if (!TextUtils.isEmpty(title)) {
                bigStyle.setBigContentTitle(title);
            }
            if (!TextUtils.isEmpty(message)) {
                bigStyle.bigText(message);
            }
            // Unlike the big-picture branch, a BigTextStyle is always attached, even with an empty
            // title and message.
            builder.setStyle(style);
        }

        builder.setSmallIcon(smallIcon);

        if (largeIconBitmap != null) {
            builder.setLargeIcon(largeIconBitmap);
        }

        if (!TextUtils.isEmpty(ticker)) {
            builder.setTicker(ticker);
        }

        if (!TextUtils.isEmpty(null)) {
            builder.setContentInfo(null);
        }

        if (!TextUtils.isEmpty(contentTitle)) {
            builder.setContentTitle(contentTitle);
        }

        if (!TextUtils.isEmpty(contentText)) {
            builder.setContentText(contentText);
        }

        // 点击后消失
        builder.setAutoCancel(true);
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }

        // Before Android O the builder's priority controls how intrusive the notification is; from
        // O on, the channel's importance decides instead, so this only matters on older versions.
        if (priority != 1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
        }

        // DEFAULT_ALL asks for the default sound, vibration and lights.
        Notification notification = builder.setDefaults(Notification.DEFAULT_ALL).build();
        try {
            // A channel is created only on Android O and later and only when the caller passes a
            // NotificationChannel; a channel given as any other type is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && channel instanceof NotificationChannel) {
                NotificationChannel notificationChannel = (NotificationChannel) channel;
                CompatHelper.applyDefaults(notificationChannel);
                CompatHelper.applyExtras(notificationChannel);
                manager.createNotificationChannel(notificationChannel);
            }
            int id = 1;
            // The shared counter is incremented and saved before use, so each call gets a fresh
            // id: notificationId 100 with a stored state of 4 saves 5 and posts as 105.
            int counter = StoryHelper2.INSTANCE.getState() + 1;
            StoryHelper2.INSTANCE.setState(counter);
            int nextId = counter + notificationId;
            // Only when the sum reaches Integer.MAX_VALUE does the id stay 1 and the counter
            // restart at 1.
            if (nextId < Integer.MAX_VALUE) {
                id = nextId;
            } else {
                StoryHelper2.INSTANCE.setState(1);
            }
            manager.notify(id, notification);
        } catch (Exception e) {
            // 通知失败时忽略
        }
    }
}
