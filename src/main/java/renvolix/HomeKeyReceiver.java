package renvolix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its listener when the user presses the home or the recent-apps key, which the system
 * announces with ACTION_CLOSE_SYSTEM_DIALOGS and a "reason" extra. start registers it, stop
 * unregisters it.
 */
public final class HomeKeyReceiver extends BroadcastReceiver {
    public interface Listener {
        void onHomePressed();

        void onRecentPressed();
    }

    public final Context context;
    public Listener listener;
    public boolean registered;

    public HomeKeyReceiver(Context context) {
        this.context = context;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void start() {
        if (!registered) {
            context.registerReceiver(this, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            registered = true;
        }
    }

    public final void stop() {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Listener listener = this.listener;
        if (listener == null || !Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            return;
        }
        String reason = intent.getStringExtra("reason");
        if ("homekey".equals(reason)) {
            listener.onHomePressed();
        } else if ("recentapps".equals(reason)) {
            listener.onRecentPressed();
        }
    }
}
