package renvolix;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Kind 0: target is a NetworkAdHelper.
 */
public final class DualServiceConnection implements ServiceConnection {
    public final int kind;
    public final Object target;

    public DualServiceConnection(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        switch (this.kind) {
            case 0:
                NetworkAdHelper helper = (NetworkAdHelper)this.target;
                // Messages queued while unbound are drained in one batch and handed to a coroutine
                // together with the helper.
                LinkedBlockingDeque<Object> queue = (LinkedBlockingDeque<Object>)helper.listener;
                Log.d("SessionLifecycleClient", "Connected to SessionLifecycleService. Queue size " + queue.size());
                // The messenger is set before the queue is drained.
                helper.client = new Messenger(binder);
                ArrayList<Object> drained = new ArrayList<>();
                queue.drainTo(drained);
                CoroutineLauncher.launch(CoroutineScopes.createScope((kotlin.coroutines.CoroutineContext)helper.primary), null, new StoryCoroutine(helper, drained, null, 20), 3);
                return;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        switch (this.kind) {
            case 0:
                Log.d("SessionLifecycleClient", "Disconnected from SessionLifecycleService");
                NetworkAdHelper helper = (NetworkAdHelper)this.target;
                // Nulling client marks the helper as unbound.
                helper.client = null;
                return;
        }
    }
}
