/*
 * Rebuilds and posts an ongoing custom notification that pages through a story list.
 * refreshNotification moves a shared index in ResidentNotifyManager forward, back or to the start,
 * wrapping at both ends. It draws the cover bitmap or an error view, the position, and the current
 * subject's title and description into fresh RemoteViews, and on older platforms wires previous
 * and next buttons to RefreshResidentService. It then builds from the shared builder and posts
 * under a fixed id, so each call replaces the notification already shown. The builder, the
 * notification manager and the current subject must be set first, or a Kotlin
 * uninitialized-property exception is thrown.
 */
package renvolix;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.garrilia.story.android.R;
import com.garrilia.story.bean.StorySubject;
import com.garrilia.story.service.RefreshResidentService;

public abstract class ResidentNotification {
    /**
     * Returns the shared builder, throwing UninitializedPropertyAccessException when it has not
     * been set; the throw null after that call is never reached.
     */
    public static NotificationCompat.Builder getBuilder() {
        NotificationCompat.Builder builder = ResidentNotifyManager.notifyBuilder;
        if (builder != null) {
            return builder;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("builder");
        throw null;
    }

    public static void refreshNotification(boolean loadNext, boolean isInit) {
        // Nothing is drawn or posted unless both the story list and the bitmap list have entries.
        if (ResidentNotifyManager.storyList.size() <= 0 || ResidentNotifyManager.pendingList.size() <= 0) {
            return;
        }
        // isInit takes precedence over loadNext: it resets to the first story whatever loadNext
        // is.
        if (isInit) {
            ResidentNotifyManager.currentIndex = 0;
        } else if (loadNext) {
            ResidentNotifyManager.currentIndex++;
        } else {
            ResidentNotifyManager.currentIndex--;
        }
        // Wrap the index around both ends of the list
        if (ResidentNotifyManager.currentIndex >= ResidentNotifyManager.storyList.size()) {
            ResidentNotifyManager.currentIndex = 0;
        } else if (ResidentNotifyManager.currentIndex < 0) {
            ResidentNotifyManager.currentIndex = ResidentNotifyManager.storyList.size() - 1;
        }
        // A new RemoteViews is made on every call; API 31 and up use the _s layout.
        ResidentNotifyManager.remoteViews = new RemoteViews(AppContextHolder.getApplication().getPackageName(), Build.VERSION.SDK_INT >= 31 ? R.layout.layout_resident_notify_s : R.layout.layout_resident_notify);
        // The bitmap list may be shorter than the story list or hold nulls; either case shows the
        // error view instead of the cover. Visibility 0 is View.VISIBLE and 8 is View.GONE.
        if (ResidentNotifyManager.currentIndex < ResidentNotifyManager.pendingList.size() && ResidentNotifyManager.pendingList.get(ResidentNotifyManager.currentIndex) != null) {
            RemoteViews remoteViews = ResidentNotifyManager.remoteViews;
            if (remoteViews != null) {
                remoteViews.setViewVisibility(R.id.iv_cover, 0);
            }
            RemoteViews remoteViews2 = ResidentNotifyManager.remoteViews;
            if (remoteViews2 != null) {
                remoteViews2.setImageViewBitmap(R.id.iv_cover, (Bitmap) ResidentNotifyManager.pendingList.get(ResidentNotifyManager.currentIndex));
            }
            RemoteViews remoteViews3 = ResidentNotifyManager.remoteViews;
            if (remoteViews3 != null) {
                remoteViews3.setViewVisibility(R.id.rl_error, 8);
            }
        } else {
            RemoteViews remoteViews4 = ResidentNotifyManager.remoteViews;
            if (remoteViews4 != null) {
                remoteViews4.setViewVisibility(R.id.iv_cover, 8);
            }
            RemoteViews remoteViews5 = ResidentNotifyManager.remoteViews;
            if (remoteViews5 != null) {
                remoteViews5.setViewVisibility(R.id.rl_error, 0);
            }
        }
        RemoteViews remoteViews6 = ResidentNotifyManager.remoteViews;
        if (remoteViews6 != null) {
            // Shows a 1-based position: index 2 of 5 stories reads "3 / 5".
            remoteViews6.setTextViewText(R.id.tv_index, (ResidentNotifyManager.currentIndex + 1) + " / " + ResidentNotifyManager.storyList.size());
        }
        RemoteViews remoteViews7 = ResidentNotifyManager.remoteViews;
        if (remoteViews7 != null) {
            StorySubject storySubject = ResidentNotifyManager.currentSubject;
            if (storySubject == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTopicData");
                throw null;
            }
            remoteViews7.setTextViewText(R.id.tv_title, String.valueOf(storySubject.getSubjectName()));
        }
        RemoteViews remoteViews8 = ResidentNotifyManager.remoteViews;
        if (remoteViews8 != null) {
            StorySubject storySubject2 = ResidentNotifyManager.currentSubject;
            if (storySubject2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTopicData");
                throw null;
            }
            remoteViews8.setTextViewText(R.id.tv_des, String.valueOf(storySubject2.getDescription()));
        }
        RemoteViews remoteViews9 = ResidentNotifyManager.remoteViews;
        if (remoteViews9 != null) {
            StorySubject storySubject3 = ResidentNotifyManager.currentSubject;
            if (storySubject3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTopicData");
                throw null;
            }
            // The dot is shown only when the subject has changes and resumed is false.
            remoteViews9.setViewVisibility(R.id.rl_point, (storySubject3.getNumberOfChanges() <= 0 || ResidentNotifyManager.resumed) ? 8 : 0);
        }
        // Below API 31 the next and previous buttons start RefreshResidentService with opt set to
        // true and false; the distinct request codes 1 and 0 keep the two PendingIntents apart,
        // since extras alone do not make them differ.
        if (Build.VERSION.SDK_INT < 31) {
            Intent intent = new Intent(AppContextHolder.getApplication(), (Class<?>) RefreshResidentService.class);
            intent.putExtra("opt", false);
            Intent intent2 = new Intent(AppContextHolder.getApplication(), (Class<?>) RefreshResidentService.class);
            intent2.putExtra("opt", true);
            // 335544320 = FLAG_CANCEL_CURRENT | FLAG_IMMUTABLE
            RemoteViews remoteViews10 = ResidentNotifyManager.remoteViews;
            if (remoteViews10 != null) {
                remoteViews10.setOnClickPendingIntent(R.id.iv_next, PendingIntent.getService(AppContextHolder.getApplication(), 1, intent2, 335544320));
            }
            RemoteViews remoteViews11 = ResidentNotifyManager.remoteViews;
            if (remoteViews11 != null) {
                remoteViews11.setOnClickPendingIntent(R.id.iv_last, PendingIntent.getService(AppContextHolder.getApplication(), 0, intent, 335544320));
            }
        }
        // Priority 0 with no vibration or sound keeps updates quiet, and ongoing keeps the
        // notification from being swiped away. The same RemoteViews serve as both the collapsed
        // and the expanded content under the decorated style.
        getBuilder().setPriority(0);
        getBuilder().setVibrate(null);
        getBuilder().setSound(null);
        getBuilder().setOngoing(true);
        getBuilder().setCustomContentView(ResidentNotifyManager.remoteViews);
        getBuilder().setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        getBuilder().setCustomBigContentView(ResidentNotifyManager.remoteViews);
        // The built notification is stored in ResidentNotifyManager before it is posted.
        ResidentNotifyManager.notification = getBuilder().build();
        NotificationManagerCompat notificationManagerCompat = ResidentNotifyManager.notifyManager;
        if (notificationManagerCompat == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
            throw null;
        }
        Notification notification = ResidentNotifyManager.notification;
        if (notification == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("notification");
            throw null;
        }
        // Posting under the same id replaces the notification already shown.
        notificationManagerCompat.notify(101011, notification);
    }
}
