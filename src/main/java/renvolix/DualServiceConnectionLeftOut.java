// DualServiceConnection's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's DualServiceConnection.java, with the lines that enclose them; the fields and constructors that
// they read are DualServiceConnection's, which keeps its other roles. Left out of the build.
package renvolix;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

public final class DualServiceConnectionLeftOut implements ServiceConnection {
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
                CoroutineLauncher.launch(CoroutineScopes.createScope((ScopeContext)helper.primary), null, new StoryCoroutine(helper, drained, null, 20), 3);
                return;
            default:
                ServiceConnectionManager mgr = (ServiceConnectionManager)this.target;
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "onServiceConnected: " + name);
                }
                // Connect and disconnect for this kind are handed to mgr.post rather than handled
                // inline. Logging is limited to Log.INFO.
                mgr.post(new TaskRunner4(18, this, binder));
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
            default:
                ServiceConnectionManager mgr = (ServiceConnectionManager)this.target;
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "onServiceDisconnected: " + name);
                }
                mgr.post(new DispatchRunnable12(this, 1));
                return;
        }
    }
}
