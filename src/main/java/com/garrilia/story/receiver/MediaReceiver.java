package com.garrilia.story.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.config.TextConfig;
import com.garrilia.story.base.util.PreferenceStore;
import com.garrilia.story.base.util.SessionInfo;
import com.garrilia.story.statistics.EventTracker;

import app.MediaViewerActivity;

public final class MediaReceiver extends BroadcastReceiver {
    public static final String actionStatsClick = StringDecoder.decode("");

    public static final String actionNotifyUpdate = StringDecoder.decode("");

    private Notification notification;
    private NotificationManagerCompat notificationManager;

    private final String tag = StringDecoder.decode("");

    public static final String actionMediaScan = StringDecoder.decode("");
    public static final String channelId = StringDecoder.decode("");
    public static final String channelName = StringDecoder.decode("");
    public static final String channelDescription = StringDecoder.decode("");

    public static final String defaultText = StringDecoder.decode("");

    public static final String imagePathExtra = StringDecoder.decode("");

    public static final Companion companion = new Companion();

    private final void showNotification(Context context, String featuresImgPath) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_notification_pic_update);
        remoteViews.setTextViewText(com.garrilia.story.ads.R.id.tv_title, TextConfig.instance.getNotificationTitle());
        remoteViews.setTextViewText(R.id.tv_subtitle, TextConfig.instance.getNotificationSubtitle());
        notificationManager = NotificationManagerCompat.from(context);
        Intent intent = new Intent(context, MediaViewerActivity.class);
        intent.putExtra(StringDecoder.decode(""), featuresImgPath);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder nBuilder;
        if (Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManagerCompat.IMPORTANCE_DEFAULT);
            channel.setDescription(channelDescription);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setImportance(NotificationManagerCompat.IMPORTANCE_HIGH);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
            nBuilder = new NotificationCompat.Builder(context, channelId);
        } else {
            nBuilder = new NotificationCompat.Builder(context);
        }
        nBuilder.setAutoCancel(true);
        nBuilder.setSmallIcon(R.mipmap.ic_launcher);
        nBuilder.setContentIntent(pendingIntent);
        nBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        nBuilder.setCustomContentView(remoteViews);
        notification = nBuilder.build();
    }

    public final NotificationManagerCompat getNotificationManager() {
        return notificationManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (action.equals(actionMediaScan)) {
            if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT
                    && context.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            String lastFeaturesImage = PreferenceStore.instance.getString(StringDecoder.decode(""));
            String key = SessionInfo.getKey();
            long featuresImageTimestamp = System.currentTimeMillis() / 1000;
            String featuresImgPath = "";
            Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                    },
                    StringDecoder.decode(""),
                    new String[]{"" + featuresImageTimestamp},
                    StringDecoder.decode(""));
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
                featuresImgPath = cursor.getString(data);
            }
            if (cursor != null) {
                cursor.close();
            }
            if (!(lastFeaturesImage != null && lastFeaturesImage.equals(featuresImgPath))
                    && lastFeaturesImage != null
                    && !lastFeaturesImage.contains(String.valueOf(key))) {
                PreferenceStore.instance.putString(StringDecoder.decode(""), featuresImgPath);
                //notify the image creation.
                showNotification(context, featuresImgPath);
                Notification notification = this.notification;
                if (notification != null) {
                    NotificationManagerCompat manager = getNotificationManager();
                    if (manager != null) {
                        manager.notify(0, notification);
                    }
                }
            }
        } else if (action.equals(actionStatsClick)) {
            String from = intent.getStringExtra(StringDecoder.decode(""));
            String fromId = (from == null || from.isEmpty()) ? defaultText : from;
            //上报当前点击动作
            EventTracker.logEvent(StringDecoder.decode(""), null, null, fromId, null, null, null,
                    null, null, null, null, null, null, null, null, 32758, null);
            MediaViewerActivity.companion.start(context);
        } else if (action.equals(actionNotifyUpdate)) {
            showNotification(context, defaultText);
            Notification notification = this.notification;
            if (notification != null) {
                NotificationManagerCompat manager = getNotificationManager();
                if (manager != null) {
                    manager.notify(0, notification);
                }
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
