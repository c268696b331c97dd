package renvolix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The new-user subscription page's clock watcher (its calls named BindingHolder, which is the
 * guide's billing client holder): while started it hears the system clock (each minute, and when
 * the time or time zone is set) and runs its callback, which refreshes the page's 24-hour
 * discount countdown; release stops it.
 */
public final class TimeTickReceiver extends BroadcastReceiver {
    public final Context context;
    public Function0<Unit> callback;
    public boolean registered;

    public TimeTickReceiver(Context context) {
        this.context = context;
    }

    public final void start() {
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        context.registerReceiver(this, filter);
        registered = true;
    }

    public final void release() {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
        callback = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Function0<Unit> current = callback;
        if (current != null) {
            current.invoke();
        }
    }
}
