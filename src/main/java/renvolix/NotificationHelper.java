package renvolix;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.statistics.EventLogger;

import java.util.ArrayList;

public class NotificationHelper {
    private static final String TAG = StringDecoder.decode("");
    private static final boolean DEBUG = BuildConfig.DEBUG;


    private static RemoteViews buildRemoteViews(Context context, Bitmap bigImage, String bigTitle, String bigContent,
                                                Bitmap smallImage, String smallTitle, String smallContent, boolean hasBigImage) {
        RemoteViews views = null;
        if (hasBigImage) {
            int pos = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S ? R.layout.layout_push_notify_middle_s : R.layout.layout_push_notify_middle;
            views = new RemoteViews(context.getPackageName(), pos);
            views.setImageViewBitmap(R.id.iv_img, bigImage);
            views.setTextViewText(com.garrilia.story.permission.R.id.tv_title, bigTitle);
            views.setTextViewText(R.id.tv_content, bigContent);
            int direction = context.getResources().getConfiguration().getLayoutDirection();
            if (direction == View.LAYOUT_DIRECTION_LTR) {
                views.setViewVisibility(R.id.bg_l2r, View.VISIBLE);
            } else {
                views.setViewVisibility(R.id.bg_r2l, View.VISIBLE);
            }
        } else {
            int pos = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S ? R.layout.layout_push_notify_small_s : R.layout.layout_push_notify_small;
            views = new RemoteViews(context.getPackageName(), pos);
            views.setImageViewBitmap(R.id.iv_img, smallImage);
            views.setTextViewText(com.garrilia.story.permission.R.id.tv_title, smallTitle);
            views.setTextViewText(R.id.tv_content, smallContent);
        }
        return views;
    }


    public static boolean showBigPictureNotification(Context context, int notifyId,
                                                     Bitmap icon,
                                                     String bigTitle, String bigContent,
                                                     int smallIcon, Bitmap smallIconImage, String smallIconViewTitle,
                                                     PendingIntent intent, String channelId, Object channelObj) {
        return showNotification(context, new NotificationCompat.BigPictureStyle(),
                notifyId, icon, bigTitle, bigContent,
                smallIcon, smallIconImage, smallIconViewTitle, null,
                bigTitle, bigContent, true, null,
                intent, null, false, channelId, channelObj);
    }


    public static boolean showNotification(Context context, NotificationCompat.Style style, int notifyId,
                                           Bitmap icon,
                                           String bigTitle, String bigContent,
                                           int smallIcon, Bitmap smallIconImage, String smallIconViewTitle, String smallIconViewMessage,
                                           String contentTitle, String contentMessage, boolean autoCancel,
                                           ArrayList<NotificationAction> actions, PendingIntent contentIntent, PendingIntent dismissalIntent, boolean isOngoing,
                                           String channelId, Object channelObj) {
        try {
            NotificationManager notificationManager = (NotificationManager) SystemServices.getSystemService2(context, (StringDecoder.decode("")));
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);

            boolean hasBigImage = style instanceof NotificationCompat.BigPictureStyle && icon != null;

            builder.setSmallIcon(smallIcon);
            builder.setAutoCancel(autoCancel);
            final RemoteViews views = buildRemoteViews(context, icon, bigTitle, bigContent,
                    smallIconImage, contentTitle, contentMessage, hasBigImage);

            builder.setCustomContentView(views);
            builder.setCustomBigContentView(views);
            builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            if (actions != null) {
                for (NotificationAction action : actions) {
                    if (action != null) {
                        builder.addAction(action.icon, action.title, action.intent);
                    }
                }
            }

            if (contentIntent != null) {
                builder.setContentIntent(contentIntent);
            }

            if (dismissalIntent != null) {
                builder.setDeleteIntent(dismissalIntent);
            }
            Notification mBuilder = builder.build();
            if (isOngoing) {
                mBuilder.flags |= Notification.FLAG_NO_CLEAR;
            }
            if (hasBigImage) {
                mBuilder.priority = Notification.PRIORITY_MAX;
            }
            if (Build.VERSION.SDK_INT >= 26 && channelObj != null && channelObj instanceof NotificationChannel) {
                NotificationChannel channel = (NotificationChannel) channelObj;
                channel.setShowBadge(true);
                notificationManager.createNotificationChannel(channel);
            }

            if (DEBUG) {
                Log.e(TAG, StringDecoder.decode(""));
            }

            EventLogger.logBasicEvent(StringDecoder.decode(""));
            notificationManager.notify(notifyId, mBuilder);
            return true;
        } catch (Exception e) {
            if (DEBUG) {
                Log.e(TAG, StringDecoder.decode(""), e);
                Log.e(TAG, e.getMessage());
            }
            return false;
        }
    }


}
