package renvolix;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ReportBroadcastHandler extends Handler {
    public static final long DELAY_MS = 60 * 5L * 1000;

    public final int type;
    public final ConcurrentHashMap pendingEvents = new ConcurrentHashMap<>();

    public ReportBroadcastHandler(int type) {
        super(Looper.getMainLooper());
        this.type = type;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        if (message == null || message.what != 2) {
            return;
        }

        ConcurrentHashMap events = this.pendingEvents;
        if (!events.isEmpty()) {
            HashMap map = new HashMap<>(events);
            Throwable error;
            switch (type) {
                case 0:
                    MessageHub.INSTANCE.getClass();
                    Intent intent = new Intent("");
                    Context context = AppHolder.instance.context;
                    intent.setPackage(context.getPackageName());
                    intent.putExtra("", map);
                    try {
                        context.sendBroadcast(intent);
                    } catch (Throwable exception) {
                        error = exception;
                    }
                    break;

                default:
                    MessageHub.INSTANCE.getClass();
                    Intent intent2 = new Intent("");
                    Context context2 = AppHolder.instance.context;
                    intent2.setPackage(context2.getPackageName());
                    intent2.putExtra("", map);
                    try {
                        context2.sendBroadcast(intent2);
                    } catch (Throwable exception2) {
                        error = exception2;
                    }
                    break;
            }

            events.clear();
        }
    }

}
