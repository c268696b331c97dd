/*
 * Stateless static wrappers around Android calls that need newer API levels. They cover
 * ImageDecoder allocation, display-cutout layout, media-session user info, audio focus, vibration,
 * a fixed notification channel, and broadcast receiver registration. Most registration helpers
 * pass flag 4, which is Context.RECEIVER_NOT_EXPORTED. registerReceiverWithFlags and
 * registerBillingReceiver pass the caller's flags instead.
 */
package renvolix;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.ImageDecoder;
import android.media.AudioFocusRequest;
import android.media.session.MediaSessionManager;
import android.os.Handler;
import android.os.VibrationEffect;
import android.view.WindowManager;

public abstract class PlatformCompat {
    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        // 1 is ImageDecoder.ALLOCATOR_SOFTWARE.
        imageDecoder.setAllocator(1);
    }
    public static void allowCutoutInAllModes(WindowManager.LayoutParams layoutParams) {
        // 3 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS.
        layoutParams.layoutInDisplayCutoutMode = 3;
    }
    public static void useDefaultMemoryPolicy(ImageDecoder imageDecoder) {
        // 1 is ImageDecoder.MEMORY_POLICY_DEFAULT.
        imageDecoder.setMemorySizePolicy(1);
    }
    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(int pid, int uid, String packageName) {
        // Parameters arrive as pid, uid, packageName, but the platform constructor takes
        // packageName first.
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
    public static void useHardwareAllocator(ImageDecoder imageDecoder) {
        // 3 is ImageDecoder.ALLOCATOR_HARDWARE.
        imageDecoder.setAllocator(3);
    }
    public static void setCutoutShortEdges(WindowManager.LayoutParams layoutParams) {
        // 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }
    public static void checkImageSource(Object obj) {
        // The cast throws ClassCastException when obj is not an ImageDecoder.Source.
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
    }


    /**
     * Returns the current sticky broadcast for the filter without registering a receiver.
     */
    public static Intent registerReceiverFlags(Context context, IntentFilter filter) {
        return context.registerReceiver(null, filter, 4);
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder() {
        // 1 is AudioManager.AUDIOFOCUS_GAIN.
        return new AudioFocusRequest.Builder(1);
    }

    public static AudioFocusRequest.Builder configureAudioFocus(AudioFocusRequest.Builder builder) {
        return builder.setWillPauseWhenDucked(false);
    }

    public static VibrationEffect createVibration(int vibrate, long duration) {
        // The argument order is swapped for createOneShot, which takes the duration first and the
        // amplitude second.
        return VibrationEffect.createOneShot(duration, vibrate);
    }

    public static void registerAppReceiver(Application app, EventReceiver receiver, IntentFilter filter, Handler handler) {
        app.registerReceiver(receiver, filter, (String) null, handler, 4);
    }

    public static void hideBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static NotificationChannel createNotificationChannel(int importance) {
        // Uses the same channel ID that findNotificationChannel looks up, so the two must stay in
        // sync.
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }

    public static NotificationChannel findNotificationChannel(NotificationManager manager) {
        return manager.getNotificationChannel("offline_notification_channel");
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 4);
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, Handler handler) {
        context.registerReceiver(receiver, filter, null, handler, 4);
    }

    public static void registerReceiverWithFlags(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // The caller's flags are passed through unchanged, unlike the overloads that fix flag 4.
        context.registerReceiver(receiver, filter, flags);
    }

    public static void registerBillingReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // Only senders holding the Play billing broadcast permission can deliver to this receiver.
        context.registerReceiver(receiver, filter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }
}
