package renvolix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * The main process's receiver for the hub's broadcasts (registered by StartupInitTask), which hands
 * them to the hub's handler: the app-list request (Broadcasts.registerResultReceiver) becomes the
 * handler's manual update check (message 4), and another process's update trigger
 * (MessageHub.sendToReceiver) its dispatch (message 1). The filter's other actions have no sender in
 * the app, so nothing is told of them and they are left alone.
 */
public final class BroadcastDispatcher extends BroadcastReceiver {
    public final MessageHandler handler;

    public BroadcastDispatcher(MessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("MEtJaRdHrRkcPbFJIIdCibDdOAkGZAIg".equals(action)) {
            handler.sendEmptyMessage(4);
        } else if (ReceiverActions.extraAction.equals(action)) {
            Serializable trigger = intent.getSerializableExtra("");
            if (trigger instanceof UpdateTrigger) {
                handler.obtainMessage(1, trigger).sendToTarget();
            }
        }
    }
}
