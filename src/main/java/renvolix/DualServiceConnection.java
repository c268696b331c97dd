package renvolix;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * The connection of a ServiceConnectionManager (the target), whatever the kind.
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
