package defPackage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import renvolix.AppContext2;
import renvolix.EventManager;
import renvolix.TaskExecutor3;

import org.adoto.xrg.EventResultCallback;

public class LocalEventReceiver extends BroadcastReceiver {
    private Handler handler;
    private static EventResultCallback callback;

    private LocalEventReceiver() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static void register(Context context) {
        try {
            IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
            context.registerReceiver(new LocalEventReceiver(), filter, null, new Handler(TaskExecutor3.getHandlerThread().getLooper()));
        } catch (Exception e) {

        }
    }

    public static void broadcastEvent(Context context, String event) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setPackage(context.getPackageName());
        intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), event);
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (!action.equals(StringDecoder.decode(""))) {
            return;
        }
        final String data = intent.getStringExtra(StringDecoder.decode(""));
        final String currentAction = intent.getStringExtra(StringDecoder.decode(""));
        if (TextUtils.isEmpty(data) || !data.equals(StringDecoder.decode(""))) {
            return;
        }
        if (AppContext2.isAppInForeground()) {
            EventManager.getInstance().track(data);
        }
        final boolean result = currentAction != null && currentAction.equals(StringDecoder.decode(""));
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                EventResultCallback current = callback;
                if (current != null) {
                    current.onResult(result);
                }
            }
        });

    }
}
