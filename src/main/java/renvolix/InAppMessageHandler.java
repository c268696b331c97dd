package renvolix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.List;

/**
 * InAppMessageManager's handler on the main thread (the facebook l0 handler of kind 17 that
 * BaseApplication creates for it), as PushManager2's own handler does: message 101 is the list of
 * pending push messages that its receiver read (TaskRunner4 kind 7), each shown by the listener
 * that claims its type, else by the manager's push handler; 102 is a clicked message (kind 8),
 * handed to that handler's intent.
 */
public final class InAppMessageHandler extends Handler {
    private final InAppMessageManager manager;

    public InAppMessageHandler(InAppMessageManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 101) {
            for (PushMessage message : (List<PushMessage>) msg.obj) {
                PushHandler handler = handlerFor(message);
                if (handler != null) {
                    handler.handle(message, CardUtils.parseMessageCard(message.content), manager.application);
                }
            }
        } else if (msg.what == 102 && msg.obj != null) {
            PushMessage message = (PushMessage) msg.obj;
            PushHandler handler = handlerFor(message);
            if (handler != null) {
                handler.sendIntent(message, CardUtils.parseMessageCard(message.content), manager.application);
            }
        }
    }

    private PushHandler handlerFor(PushMessage message) {
        PushHandler handler = TextUtils.isEmpty(message.content) ? null : manager.findHandlerFor(message.content);
        return handler != null ? handler : manager.pushHandler;
    }
}
