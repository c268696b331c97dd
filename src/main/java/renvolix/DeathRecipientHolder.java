package renvolix;

import android.os.IBinder;
import android.util.Log;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

/**
 * kind picks the cleanup to run when the binder dies; the owner is a key string. Kind 2 (a
 * library's service-connection manager, which nothing here creates) is not kept.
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
            case 1: {
                ArrayMap registry = BinderRegistry.binderMap;
                synchronized (registry) {
                    registry.remove((String) this.owner);
                }
                return;
            }
            case 0:
                break;
            default:
                return;
        }
        // Kind 0 only removes the key from the cache, under the cache lock.
        synchronized (CoreServiceLocator.lock) {
            CoreServiceLocator.binderCache.remove((String) this.owner);
        }
    }
}
