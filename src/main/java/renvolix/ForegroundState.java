package renvolix;

import android.app.Activity;
import android.content.Context;

import com.nox.ActionHandler;

/**
 * Shows an update's prompt (UpdateDialogLauncher) in the activity that the update module sees in the
 * foreground (ActivityTracker2), recording when it was shown (UpdatePromptThrottle); with none, the prompt
 * waits in the module's queue for the next activity to start, as DelayedUpdateHandler queues an update.
 */
public final class ForegroundState {
    public static void record(Context context, ApkInfo info, String label) {
        recordWithActions(context, info, label, null, null);
    }

    public static void recordWithActions(final Context context, final ApkInfo info, final String label,
                                         final ActionHandler<Context> onConfirm, final ActionHandler<Context> onCancel) {
        Activity activity = ActivityTracker2.getCurrentActivity();
        if (activity == null) {
            synchronized (ActivityTracker2.items) {
                ActivityTracker2.items.add((Runnable) () -> recordWithActions(context, info, label, onConfirm, onCancel));
            }
            return;
        }
        UpdatePromptThrottle.recordShownTime(context, info);
        UpdateDialogLauncher.show(activity, info, label, onConfirm, onCancel);
    }
}
