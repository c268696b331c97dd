package renvolix;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Home's resident-notification helper: while home is up it listens for the user unlocking the
 * device and runs its callback each time; MainActivity releases it when it finishes.
 */
public final class ResidentHelper {
    public final Context context;
    public Runnable callback;
    public BroadcastReceiver receiver;

    public ResidentHelper(Activity activity) {
        this.context = activity.getApplicationContext();
    }

    public void start() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                Runnable action = callback;
                if (action != null) {
                    action.run();
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
    }

    public void release() {
        BroadcastReceiver current = receiver;
        receiver = null;
        if (current != null) {
            try {
                context.unregisterReceiver(current);
            } catch (IllegalArgumentException e) {
                // already unregistered
            }
        }
    }
}
