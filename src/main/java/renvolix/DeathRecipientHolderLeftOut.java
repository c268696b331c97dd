// DeathRecipientHolder's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's DeathRecipientHolder.java, with the lines that enclose them; the fields and constructors that
// they read are DeathRecipientHolder's, which keeps its other roles. Left out of the build.
package renvolix;

import android.os.IBinder;
import android.util.Log;
import java.util.ArrayList;

public final class DeathRecipientHolderLeftOut implements IBinder.DeathRecipient {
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
        }
    }

    public DeathRecipientHolderLeftOut(ServiceConnectionManager manager) {
        this.kind = 2;
        this.owner = manager;
    }
}
