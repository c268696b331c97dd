package renvolix;

import android.content.Intent;

/**
 * The copy of a received intent that MessageBroadcastReceiver hands to its subclasses, so that they
 * work on their own copy rather than the broadcast's.
 */
public final class WrappedIntent extends Intent {
    public WrappedIntent(Intent intent) {
        super(intent);
    }
}
