/*
 * Keeps a process-wide map from service name to Binder, shared by all instances and guarded by
 * locking on the map itself. Before a binder is stored, a death recipient tagged with the name is
 * linked to it.
 */
package renvolix;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

public final class BinderRegistry extends SvcManagerStub {
    /**
     * Static, so binders registered through one instance are visible to every instance's
     * getBinder.
     */
    public static final ArrayMap binderMap = new ArrayMap<>();
    public Context context;

    @Override
    public final IBinder getBinder(String serviceName) {
        synchronized (binderMap) {
            // Returns null for any name that was never registered, or whose registration failed.
            return (IBinder) binderMap.get(serviceName);
        }
    }

    @Override
    public final void registerBinder(String serviceName) {
        // Empty or null names are skipped, and context must already be set before this runs.
        if (!TextUtils.isEmpty(serviceName)) {
            ArrayMap arrayMap = binderMap;
            synchronized (arrayMap) {
                Binder binder = DownloadQuery.lock.getStorage(this.context, serviceName);
                if (binder != null) {
                    try {
                        DeathRecipientHolder recipient = new DeathRecipientHolder(1);
                        recipient.owner = serviceName;
                        // Linking comes before put, so if linkToDeath throws, the binder is never
                        // stored. Registering a name again replaces the previous entry.
                        binder.linkToDeath(recipient, 0);
                        arrayMap.put(serviceName, binder);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }
}
