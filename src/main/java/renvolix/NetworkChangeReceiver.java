package renvolix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The H5 page bridge's connectivity receiver: H5Activity registers it for CONNECTIVITY_CHANGE as
 * its watcher's payload (WebViewHolder.release unregisters it), and each change goes to the
 * listener that the watcher holds as its target.
 */
public final class NetworkChangeReceiver extends BroadcastReceiver {
    public final TaskDispatcher watcher;

    public NetworkChangeReceiver(TaskDispatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Object listener = watcher.target;
        if (listener instanceof BinaryCallback) {
            ((BinaryCallback) listener).invoke(context, intent);
        }
    }
}
