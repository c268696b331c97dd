/*
 * Static wrappers that each forward to one Android or java.nio call. They cover notification
 * builders and channels with fixed ids, channel sound, vibration and badge settings, job work
 * items, foreground service start, receiver registration and symbolic link creation. The classes
 * and overloads they call were added in API level 26, and ensureChannelSupport lets callers probe
 * for NotificationChannel before using the rest.
 */
package renvolix;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public abstract class NotificationHelper2 {
    public static Notification.Builder createDefaultBuilder(Context context) {
        // From API 26, a builder's notifications appear only once a channel with this id is
        // registered; getDefaultChannel looks up the same id.
        return new Notification.Builder(context, "default_channel_id");
    }

    public static Notification.Builder createApolloBuilder(Context context) {
        // Pairs with getApolloChannel, which looks up the same channel id.
        return new Notification.Builder(context, "apollo_downloader_id");
    }

    public static NotificationChannel createDefaultChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void setBuilderChannel(Notification.Builder builder, String channelId) {
        builder.setChannelId(channelId);
    }

    /**
     * Same as createDefaultChannel but with high importance, which lets the notification make a
     * sound and appear as a heads-up.
     */
    public static NotificationChannel createHighChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static JobWorkItem createWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    public static void enqueueWork(JobScheduler scheduler, JobInfo jobInfo, JobWorkItem workItem) {
        scheduler.enqueue(jobInfo, workItem);
    }

    public static NotificationChannel getApolloChannel(NotificationManager manager) {
        return manager.getNotificationChannel("apollo_downloader_id");
    }

    public static void silenceChannel(NotificationChannel channel) {
        // Clears the sound but keeps the default audio attributes, unlike disableSound, which
        // passes null for both.
        channel.setSound(null, Notification.AUDIO_ATTRIBUTES_DEFAULT);
    }

    /** Resolves NotificationChannel: below API 26 this throws NoClassDefFoundError, which callers catch. */
    public static void ensureChannelSupport() {
        NotificationChannel.class.getName();
    }

    /** The resident notification's channel; its id is the one the resident builder names. */
    public static NotificationChannel createResidentChannel() {
        // The channel id and its user-visible name are the same string.
        return new NotificationChannel("resident_notification_channel_id", "resident_notification_channel_id",
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void disableSound(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void hideBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static NotificationChannel getDefaultChannel(NotificationManager manager) {
        return manager.getNotificationChannel("default_channel_id");
    }

    public static void startForegroundCompat(Context context, Intent intent) {
        // The started service has to call startForeground shortly after it starts, or the system
        // stops it and reports an error.
        context.startForegroundService(intent);
    }

    public static void registerReceiverCompat(Context context, AccountActionReceiver receiver, IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED stops broadcasts sent by other apps from reaching the receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void createSymlink(Path link, Path target, FileAttribute[] attrs) throws IOException {
        // Throws FileAlreadyExistsException when link already exists, and
        // UnsupportedOperationException for attributes the file system cannot set atomically.
        Files.createSymbolicLink(link, target, attrs);
    }
}
