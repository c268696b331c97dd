/*
 * For kind 1, sets up the app's notification delegate and completes the TaskCompletionSource it
 * was given; any other kind does nothing. Both constructors fill the same four fields and differ
 * only in parameter order.
 */
package renvolix;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class NotificationTask implements Runnable {

    public final int kind;
    /**
     * For kind 1, first is the Context and second is the TaskCompletionSource, while flag says
     * whether to enable the delegate.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;

    public NotificationTask(final Object helper, final boolean context, final Object receiver, final int refresh) {
        this.kind = refresh;
        this.first = helper;
        this.flag = context;
        this.second = receiver;
    }

    public NotificationTask(final boolean helper, final Object context, final Object receiver, final int licenseData) {
        this.kind = licenseData;
        this.flag = helper;
        this.first = context;
        this.second = receiver;
    }


    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                final Context context = (Context)this.first;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource)this.second;
                try {
                    // Only a call whose Binder calling uid matches the app's own uid may change
                    // the delegate. Outside an incoming IPC, the calling uid is this process's
                    // own.
                    if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                    } else {
                        // The preference is written before the delegate is changed, and apply()
                        // saves it asynchronously.
                        final SharedPreferences.Editor editor = NotificationPrefs.getPreferences(context).edit();
                        editor.putBoolean("proxy_notification_initialized", true);
                        editor.apply();
                        final NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                        if (this.flag) {
                            ApiCompat.enableGmsDelegate(notificationManager);
                        } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                            ApiCompat.resetNotificationDelegate(notificationManager);
                        }
                    }
                } finally {
                    // the task is completed on every path, also when an error is thrown
                    taskCompletionSource.trySetResult(null);
                }
                break;
            }
        }
    }
}

