package renvolix;

import android.os.IBinder;
import android.util.Log;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

/**
 * kind picks the cleanup to run when the binder dies. For kind 2 and other values the owner is a
 * manager; for kinds 1 and 0 it is a key string.
 */
public final class DeathRecipientHolder implements IBinder.DeathRecipient {
    public final int kind;
    public Object owner;

    public DeathRecipientHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void binderDied() {
        switch (this.kind) {
            default: {
                ServiceConnectionManager manager = (ServiceConnectionManager) this.owner;
                if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "Binder has died: ".concat(manager.name));
                }
                ArrayList pending = manager.pending;
                // Pending work is cleared under its own lock before ServiceConnectionTask is
                // posted, so the cleared entries are never handed to that task.
                synchronized (pending) {
                    pending.clear();
                }
                manager.post(new ServiceConnectionTask(manager, 1));
                return;
            }
            case 1: {
                ArrayMap registry = ServiceRegistry.registry;
                synchronized (registry) {
                    registry.remove((String) this.owner);
                }
                return;
            }
            case 0:
        }
        // Kind 0 only removes the key from the cache, under the cache lock.
        synchronized (ServiceCache.LOCK) {
            ServiceCache.cache.remove((String) this.owner);
        }
    }

    public DeathRecipientHolder(ServiceConnectionManager manager) {
        this.kind = 2;
        this.owner = manager;
    }
}
