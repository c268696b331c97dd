package renvolix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

/**
 * Registers a broadcast receiver on API 34 and later, where a receiver of other apps' broadcasts
 * must be registered as exported.
 */
public final class ReceiverCompat {
    /** Context.RECEIVER_EXPORTED, added in API 33. */
    private static final int RECEIVER_EXPORTED = 0x2;

    private ReceiverCompat() {
    }

    /** Registers the receiver, exported and with no permission, to run on the handler's thread. */
    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter, Handler handler) {
        context.registerReceiver(receiver, filter, null, handler, RECEIVER_EXPORTED);
    }
}
