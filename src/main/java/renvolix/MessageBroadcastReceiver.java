/*
 * Base receiver that passes each broadcast through Encryptor.shouldIgnore first and hands only the
 * accepted ones to the subclass.
 */
package renvolix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

abstract public class MessageBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Intents rejected by the check are dropped
        if (Encryptor.shouldIgnore(intent)) {
            return;
        }
        // Subclasses receive a WrappedIntent built around the original intent, not the original
        // object.
        onReceiveMsg(context, new WrappedIntent(intent));
    }

    public abstract void onReceiveMsg(Context context, Intent intent);

}
