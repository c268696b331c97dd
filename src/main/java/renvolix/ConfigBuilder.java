/*
 * Builds and posts download notifications for a running service, and separately packs its fields
 * into a ConfigValues through build. updateForegroundNotifications shows a progress notification
 * for each active download and can promote one of them to the service's foreground notification.
 * updateNotifications later replaces that notification with a completed or failed notice, or
 * cancels it, once the download ends. Both methods share downloadId as the record of which
 * download owns the foreground slot, and the completion pass releases the slot only when it finds
 * its own id there. The Object fields are cast at each use, so each must hold the type that the
 * reading method expects.
 */
package renvolix;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.collection.LongSparseArray;

import defPackage.DownloadReceiver;
import com.garrilia.story.android.R;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigBuilder {
    /**
     * Compared against each download's id: -1 means the foreground slot is free, a matching id
     * means that download owns it, and any other value keeps a download from being promoted.
     */
    public long downloadId;
    /**
     * Read as the Service whose resources, strings and content resolver the notification passes
     * use; build reads it as a JSONObject instead.
     */
    public Object context;
    /**
     * Service whose startForeground and stopForeground calls move a download notification into and
     * out of the foreground slot.
     */
    public Object service;
    /**
     * Read by updateNotifications as a TaskDispatcher whose payload is the NotificationManager
     * used to cancel notifications.
     */
    public Object notifier;
    /**
     * NotificationManager used to re-register the stored channel on API 26 and later, before each
     * notification is built.
     */
    public Object notificationManager;
    /**
     * NotificationChannel re-registered on each pass when non-null; null skips that step.
     */
    public Object channel;

    /**
     * Passes the six fields to ConfigValues in constructor order, casting each one; a field
     * holding another type fails here with ClassCastException, and JSONException can only come
     * from the constructor.
     */
    public ConfigValues build() throws JSONException {
        return new ConfigValues(
                (JSONObject) this.context,
                (Date) this.notifier,
                (JSONArray) this.notificationManager,
                (JSONObject) this.service,
                this.downloadId,
                (JSONArray) this.channel
        );
    }

    /**
     * Walks every download and, for each one with status 100 to 199 and a priority other than 2,
     * builds an ongoing low-priority progress notification. On API 26+ that notification may
     * become the service's foreground notification; otherwise it is posted normally. Example: with
     * downloadId -1 and active downloads 5 and 7 in that order, download 5 is passed to
     * startForeground and recorded, and download 7 is posted through a NotificationPoster under id
     * 7.
     */
    public void updateForegroundNotifications(LongSparseArray downloads) {
        Context context = (Service) this.context;
        for (int i = 0; i < downloads.size(); i++) {
            DownloadInfo downloadInfo = (DownloadInfo) downloads.valueAt(i);
            int status = downloadInfo.status;
            if (100 <= status && status < 200 && downloadInfo.priority != 2) {
                long id = downloadInfo.downloadId;
                // A new wrapper per download supplies the builder, its NotificationManager and the
                // channel id checked below.
                NotificationBuilderWrapper wrapper = new NotificationBuilderWrapper(context);
                NotificationManager manager = (NotificationManager) wrapper.notificationManager;
                long q = downloadInfo.totalBytes;
                long r = downloadInfo.currentBytes;
                String tag2 = downloadInfo.tag;
                // A null or empty tag falls back to the unknown-title string for this notification
                // only; downloadInfo.tag itself is left unchanged here, unlike in
                // updateNotifications.
                if (tag2 == null || tag2.length() == 0) {
                    tag2 = context.getResources().getString(R.string.download_unknown_title);
                }
                // Any exception from setGroup is swallowed, so grouping cannot stop the
                // notification from being built.
                try {
                    ((Notification.Builder) wrapper.builder).setGroup("download");
                } catch (Exception ex) {
                }
                int icon;
                // Status 196 replaces the progress bar with the notification_need_wifi_for_size
                // text and a warning icon.
                if (downloadInfo.status == 196) {
                    final String string = context.getResources().getString(R.string.notification_need_wifi_for_size);
                    ((Notification.Builder) wrapper.builder).setContentText(string);
                    icon = R.drawable.stat_sys_warning;
                } else {
                    final int n4 = (int) q;
                    final int n5 = (int) r;
                    // A total of -1 makes the bar indeterminate instead of showing current against
                    // total.
                    final boolean b = q == -1L;
                    ((Notification.Builder) wrapper.builder).setProgress(n4, n5, b);
                    // The percent subtext is set only when the download has a non-empty title. It
                    // is computed in long before the int cast and is null when the total is 0 or
                    // less, which avoids dividing by zero; for example, 250 of 1000 bytes gives
                    // 250*100/1000 = 25.
                    if (!TextUtils.isEmpty(downloadInfo.title)) {
                        String charSequence2 = q <= 0L ? null
                                : context.getString(R.string.download_percent, Integer.valueOf((int) (r * 100L / q)));
                        ((Notification.Builder) wrapper.builder).setSubText(charSequence2);
                    }
                    ((Notification.Builder) wrapper.builder).setContentText("");
                    icon = R.drawable.stat_sys_download_anim;
                }
                ((Notification.Builder) wrapper.builder).setSmallIcon(icon);
                ((Notification.Builder) wrapper.builder).setOngoing(true);
                ((Notification.Builder) wrapper.builder).setContentTitle(tag2);
                // waitStart becomes the shown timestamp, and setShowWhen(true) is needed for it to
                // appear.
                final long waitStart = downloadInfo.waitStart;
                final Notification.Builder timeBuilder = (Notification.Builder) wrapper.builder;
                timeBuilder.setShowWhen(true);
                timeBuilder.setWhen(waitStart);
                final int sdk_INT = Build.VERSION.SDK_INT;
                // On API 26+ sound belongs to the channel, so when the builder has a channel id
                // the existing channel is handed to NotificationHelper2.silenceChannel, and a
                // channel the manager does not return is skipped; otherwise sound is cleared on
                // the builder itself.
                if (sdk_INT >= 26 && !TextUtils.isEmpty(wrapper.getChannelId())) {
                    final NotificationChannel notificationChannel = manager.getNotificationChannel(wrapper.getChannelId());
                    if (notificationChannel != null) {
                        AudioAttributes attributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;
                        NotificationHelper2.silenceChannel(notificationChannel);
                    }
                } else {
                    ((Notification.Builder) wrapper.builder).setSound(null);
                }
                // The same channel-or-builder split applies to vibration.
                if (sdk_INT >= 26 && !TextUtils.isEmpty(wrapper.getChannelId())) {
                    final NotificationChannel notificationChannel2 = manager.getNotificationChannel(wrapper.getChannelId());
                    if (notificationChannel2 != null) {
                        NotificationHelper2.disableVibration(notificationChannel2);
                    }
                } else {
                    ((Notification.Builder) wrapper.builder).setVibrate(null);
                }
                ((Notification.Builder) wrapper.builder).setOnlyAlertOnce(true);
                // Defaults 4 is DEFAULT_LIGHTS alone, so default sound and vibration stay off;
                // priority -1 is PRIORITY_LOW.
                wrapper.defaults = 4;
                ((Notification.Builder) wrapper.builder).setDefaults(4);
                ((Notification.Builder) wrapper.builder).setPriority(-1);
                if (sdk_INT >= 26) {
                    NotificationChannel notificationChannel3 = (NotificationChannel) this.channel;
                    if (notificationChannel3 != null) {
                        ((NotificationManager) this.notificationManager).createNotificationChannel(notificationChannel3);
                    }
                }
                final Notification.Builder builder4 = (Notification.Builder) wrapper.builder;
                // Below API 26 the priority becomes 1 (PRIORITY_HIGH), overriding the -1 set
                // above, because the last setPriority call wins.
                if (Build.VERSION.SDK_INT < 26) {
                    builder4.setPriority(1);
                    if (wrapper.defaults == -1) {
                        builder4.setDefaults(-1);
                    }
                }
                // The built notification gets no heads-up view, and the same object is kept on the
                // wrapper for startForeground and on the poster for posting.
                final Notification build2 = builder4.build();
                wrapper.notification = build2;
                build2.headsUpContentView = null;
                final Context applicationContext2 = (Context) wrapper.context;
                final NotificationPoster poster = new NotificationPoster(15, false);
                Looper mainLooper = Looper.getMainLooper();
                new Handler(mainLooper);
                new NotificationPostTask(poster, 2);
                poster.notification = build2;
                poster.manager = (NotificationManager) applicationContext2.getSystemService("notification");
                // On API 26+ the first download seen while the slot is free, or the download
                // already holding it, is passed to startForeground under its id cast to int, and
                // continue skips poster.post for it. Below API 26, or when another download holds
                // the slot, the notification goes through poster.post.
                if (sdk_INT >= 26) {
                    long foregroundId = this.downloadId;
                    if (foregroundId == -1L || foregroundId == downloadInfo.downloadId) {
                        this.downloadId = downloadInfo.downloadId;
                        ((Service) this.service).startForeground((int) id, (Notification) wrapper.notification);
                        continue;
                    }
                }
                poster.post((int) id);
            }
        }
    }

    /**
     * Handles downloads whose status is 200 or more. Priority 1 replaces the notification with a
     * final complete or failed notice whose tap and dismiss are sent to DownloadReceiver, and
     * priority 3 only cancels it. In both cases a download holding the foreground slot releases it
     * first. Other priorities and statuses below 200 are skipped.
     */
    public void updateNotifications(LongSparseArray downloads) {
        for (int i = 0; i < downloads.size(); i++) {
            final DownloadInfo downloadInfo = (DownloadInfo) downloads.valueAt(i);
            int status = downloadInfo.status;
            if (status >= 200 && downloadInfo.priority == 1) {
                final Context applicationContext = (Service) this.context;
                final Uri withAppendedId = ContentUris.withAppendedId(DownloadUtils.getContentUri(applicationContext), downloadInfo.downloadId);
                final Context applicationContext2 = applicationContext.getApplicationContext();
                final NotificationManager notificationManager = (NotificationManager) applicationContext2.getSystemService("notification");
                Notification.Builder builder;
                // On API 26+ with a manager, the channel is created when the NotificationHelper2
                // lookup returns null, and then the builder is obtained from NotificationHelper2;
                // otherwise a plain builder is used.
                if (Build.VERSION.SDK_INT >= 26 && notificationManager != null) {
                    if (TextUtils.isEmpty("apollo_downloader_id")) {
                        if (NotificationHelper2.getDefaultChannel(notificationManager) == null) {
                            notificationManager.createNotificationChannel(NotificationHelper2.createHighChannel("default_channel_id", "default"));
                        }
                        builder = NotificationHelper2.createDefaultBuilder(applicationContext2);
                    } else {
                        if (NotificationHelper2.getApolloChannel(notificationManager) == null) {
                            notificationManager.createNotificationChannel(NotificationHelper2.createHighChannel("apollo_downloader_id", "apollo_downloader_id"));
                        }
                        builder = NotificationHelper2.createApolloBuilder(applicationContext2);
                    }
                } else {
                    builder = new Notification.Builder(applicationContext2);
                }
                try {
                    builder.setGroup("download");
                } catch (Exception e) {
                }
                builder.setSmallIcon(R.drawable.stat_sys_download_anim);
                String tag = downloadInfo.tag;
                // Unlike the foreground pass, the fallback title is written back into
                // downloadInfo.tag, so the shared object keeps it after this call.
                if (tag == null || tag.length() == 0) {
                    downloadInfo.tag = applicationContext.getResources().getString(R.string.download_unknown_title);
                }
                int currentStatus = downloadInfo.status;
                Resources resources;
                int textId;
                // Status 400 to 599 reads as failed; every other status of 200 or more, such as
                // 200 or 301, gets the complete text.
                if (currentStatus >= 400 && currentStatus < 600) {
                    resources = applicationContext.getResources();
                    textId = R.string.notification_download_failed;
                } else {
                    resources = applicationContext.getResources();
                    textId = R.string.notification_download_complete;
                }
                builder.setContentText(resources.getString(textId));
                final long waitStart = downloadInfo.waitStart;
                builder.setShowWhen(true);
                builder.setWhen(waitStart);
                builder.setContentTitle(downloadInfo.tag);
                builder.setOnlyAlertOnce(true);
                builder.setDefaults(4);
                builder.setPriority(-1);
                // Both pending intents target DownloadReceiver with the download's content URI as
                // data. They share request code 0 but differ in action, and each download has its
                // own URI, so PendingIntent matching, which compares action and data, keeps them
                // apart.
                final String s2 = DownloadActions.openAction(applicationContext.getPackageName());
                final Intent intent = new Intent(s2);
                intent.setClassName(applicationContext.getPackageName(), DownloadReceiver.class.getName());
                intent.setPackage(applicationContext.getPackageName());
                intent.setData(withAppendedId);
                builder.setContentIntent(PendingIntent.getBroadcast(applicationContext, 0, intent, 0));
                final String s3 = DownloadActions.hideAction(applicationContext.getPackageName());
                final Intent intent2 = new Intent(s3);
                intent2.setClassName(applicationContext.getPackageName(), DownloadReceiver.class.getName());
                intent2.setData(withAppendedId);
                intent2.setPackage(applicationContext.getPackageName());
                builder.setDeleteIntent(PendingIntent.getBroadcast(applicationContext, 0, intent2, 0));
                if (Build.VERSION.SDK_INT >= 26) {
                    NotificationChannel system_DEFAULT_CHANNEL_ID = (NotificationChannel) this.channel;
                    if (system_DEFAULT_CHANNEL_ID != null) {
                        ((NotificationManager) this.notificationManager).createNotificationChannel(system_DEFAULT_CHANNEL_ID);
                    }
                }
                // Releases the foreground slot before posting: stopForeground(true) removes the
                // service's notification, which was started under this same int id, so releasing
                // first keeps that removal ahead of the new post.
                if (this.downloadId == downloadInfo.downloadId) {
                    this.downloadId = -1L;
                    ((Service) this.service).stopForeground(true);
                }
                // Below API 26 the priority again becomes PRIORITY_HIGH, overriding the -1 set
                // earlier.
                if (Build.VERSION.SDK_INT < 26) {
                    builder.setPriority(1);
                }
                final Notification build2 = builder.build();
                build2.headsUpContentView = null;
                final NotificationPoster poster = new NotificationPoster(15, false);
                Looper mainLooper = Looper.getMainLooper();
                new Handler(mainLooper);
                new NotificationPostTask(poster, 2);
                poster.notification = build2;
                poster.manager = (NotificationManager) applicationContext2.getSystemService("notification");
                poster.post((int) downloadInfo.downloadId);
                // Only a status of exactly 200 writes visibility 2 to the download's provider row;
                // failed downloads keep their stored visibility.
                if (downloadInfo.status == 200) {
                    final ContentValues contentValues = new ContentValues();
                    contentValues.put("visibility", Integer.valueOf(2));
                    applicationContext.getContentResolver().update(withAppendedId, contentValues, null, null);
                }
            } else if (status >= 200 && downloadInfo.priority == 3) {
                // Priority 3 posts nothing: after freeing the foreground slot if this download
                // holds it, it cancels the notification under the download's id through the
                // notifier's manager.
                if (this.downloadId == downloadInfo.downloadId) {
                    this.downloadId = -1L;
                    ((Service) this.service).stopForeground(true);
                }
                final TaskDispatcher downloadEnvironment = (TaskDispatcher) this.notifier;
                ((NotificationManager) downloadEnvironment.payload).cancel((int) downloadInfo.downloadId);
            }
        }
    }
}
